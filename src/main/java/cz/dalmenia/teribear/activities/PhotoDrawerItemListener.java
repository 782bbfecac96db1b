/*
 * Turns a tap on the photo screen's drawer list into a queued navigation. The runnable for the
 * tapped position is stored on the activity's drawer toggle and the drawer is closed, so the
 * toggle, not this listener, decides when it runs. Each runnable is built with this listener and
 * reaches the activity through its activity field.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Zpracovati klik na polozky navigace a po zavreni se presunout na novou Activitu
 */
class PhotoDrawerItemListener implements AdapterView.OnItemClickListener {
    final PhotoActivity activity;

    PhotoDrawerItemListener(PhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only position is read; parent, view and id are ignored.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each position stores one runnable as the toggle's pending action, which runs later from
        // onDrawerStateChanged with STATE_IDLE. Positions outside 0-8 do nothing. The order must
        // match the drawer entries.
        switch (position) {
            case 0:
                // Example: tapping the first entry queues PhotoNavMainRunnable, which unchecks
                // entry 0 and starts MainActivity.
                activity.drawerToggle.setPendingAction(new PhotoNavMainRunnable(this));
                // Closing comes after storing the runnable, so it is already in place when the
                // drawer's state starts to change.
                activity.drawerLayout.closeDrawers();
                break;
            case 1:
                activity.drawerToggle.setPendingAction(new PhotoNavNewsRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 2:
                activity.drawerToggle.setPendingAction(new PhotoNavAboutRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 3:
                activity.drawerToggle.setPendingAction(new PhotoNavStoryRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 4:
                activity.drawerToggle.setPendingAction(new PhotoNavPartnersRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 5:
                activity.drawerToggle.setPendingAction(new PhotoNavLeaderboardRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 6:
                activity.drawerToggle.setPendingAction(new PhotoNavRegistrationRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                // Entry 7 starts PhotoActivity again from the photo screen.
                activity.drawerToggle.setPendingAction(new PhotoNavPhotoRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                activity.drawerToggle.setPendingAction(new PhotoNavDonateRunnable(this));
                activity.drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }
}
