package cz.dalmenia.teribear.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps drawer rows 0 to 8 to navigation tasks; any other position does nothing.
 */
class WebMenuListener implements AdapterView.OnItemClickListener {
    final WebActivity activity;

    WebMenuListener(WebActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each case only stores its task on the toggle. Navigation happens later, when the
        // toggle's onDrawerStateChanged receives STATE_IDLE, not during this click.
        switch (position) {
            case 0: // go to main
                // Row indexes here must match the index each task unchecks in drawerList.
                activity.drawerToggle.setPendingAction(new WebNavigateMainTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 1: // go to news
                activity.drawerToggle.setPendingAction(new WebNavigateNewsTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 2: // go to about
                activity.drawerToggle.setPendingAction(new WebNavigateAboutTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 3: // go to story
                activity.drawerToggle.setPendingAction(new WebNavigateStoryTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 4: // go to partners
                activity.drawerToggle.setPendingAction(new WebNavigatePartnersTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 5: // go to leaderbord
                activity.drawerToggle.setPendingAction(new WebNavigateLeaderboardTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 6: // go to register
                activity.drawerToggle.setPendingAction(new WebNavigateRegistrationTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 7: // go to photos
                activity.drawerToggle.setPendingAction(new WebNavigatePhotoTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 8: // go to donate
                activity.drawerToggle.setPendingAction(new WebNavigateDonateTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }
}
