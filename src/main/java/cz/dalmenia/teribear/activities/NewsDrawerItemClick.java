/*
 * Turns a tap on a row of NewsActivity's drawer into a navigation that waits for the drawer to
 * close. For rows 0 to 8, it builds the matching News navigation task around this listener. It
 * leaves the task with the activity's drawerToggle and closes the drawer; the toggle runs the task
 * when the drawer reaches idle.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Zpracovati klik na polozky navigace a po zavreni se presunout na novou Activitu
 */
class NewsDrawerItemClick implements AdapterView.OnItemClickListener {
    /**
     * Activity whose drawerToggle and drawerLayout receive the pending navigation action.
     */
    final NewsActivity activity;

    NewsDrawerItemClick(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions 0-8 each set one Navigate task as the toggle's pending action and then call
        // closeDrawers() on the drawer layout. Other positions are ignored. The mapping must follow the
        // drawer entry order.
        switch (position) {
            case 0:
                // Example: tapping row 1 starts another NewsActivity from this one, and row 1 is
                // unchecked once the drawer has settled.
                activity.drawerToggle.setPendingAction(new NewsNavigateMainTask(this));
                // Closing only after storing the task matters: the toggle runs only what is
                // already pending when the idle state arrives.
                activity.drawerLayout.closeDrawers();
                break;
            case 1:
                activity.drawerToggle.setPendingAction(new NewsNavigateNewsTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 2:
                activity.drawerToggle.setPendingAction(new NewsNavigateAboutTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 3:
                activity.drawerToggle.setPendingAction(new NewsNavigateStoryTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 4:
                activity.drawerToggle.setPendingAction(new NewsNavigatePartnersTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 5:
                activity.drawerToggle.setPendingAction(new NewsNavigateLeaderboardTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 6:
                activity.drawerToggle.setPendingAction(new NewsNavigateRegistrationTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                activity.drawerToggle.setPendingAction(new NewsNavigatePhotoTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                activity.drawerToggle.setPendingAction(new NewsNavigateDonateTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            // Positions beyond 8 do nothing, so a new drawer entry would need a case here too.
            default:
                break;
        }
    }
}
