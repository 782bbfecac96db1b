package cz.dalmenia.teribear.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Zpracovati klik na polozky navigace a po zavreni se presunout na novou Activitu
 */
class PartnersDrawerItemListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose drawerToggle, drawerLayout and drawerList the navigation runnables use.
     */
    final PartnersActivity activity;

    PartnersDrawerItemListener(PartnersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each position stores one runnable as the toggle's pending action. The toggle runs it
        // later, from onDrawerStateChanged with STATE_IDLE, not here. Positions outside 0-8 do
        // nothing. Each runnable unchecks the same index it is bound to, so the order must match
        // the drawer entries.
        switch (position) {
            case 0:
                activity.drawerToggle.setPendingAction(new PartnersNavMainRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 1:
                activity.drawerToggle.setPendingAction(new PartnersNavNewsRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 2:
                activity.drawerToggle.setPendingAction(new PartnersNavAboutRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 3:
                activity.drawerToggle.setPendingAction(new PartnersNavStoryRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 4:
                activity.drawerToggle.setPendingAction(new PartnersNavPartnersRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 5:
                activity.drawerToggle.setPendingAction(new PartnersNavLeaderboardRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 6:
                activity.drawerToggle.setPendingAction(new PartnersNavRegistrationRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                activity.drawerToggle.setPendingAction(new PartnersNavPhotoRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                activity.drawerToggle.setPendingAction(new PartnersNavDonateRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }
}
