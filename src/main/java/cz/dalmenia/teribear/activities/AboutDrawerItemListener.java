/*
 * Handles taps on the About screen's navigation drawer list. The tapped position selects one of
 * nine navigation tasks, each built with this listener. The task is handed to the activity's
 * drawer toggle as its pending action, and the drawer is then told to close. This class only
 * chooses and queues the task; the toggle and the task decide what happens and when.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Zpracovati klik na polozky navigace a po zavreni se presunout na novou Activitu
 */
class AboutDrawerItemListener implements AdapterView.OnItemClickListener {
    /**
     * Package-visible, so the tasks, which receive this listener, can reach the activity's views
     * through it.
     */
    final AboutActivity activity;

    AboutDrawerItemListener(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Only position is read; parent, view and id are ignored.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Positions 0-8 each set one Navigate task as the toggle's pending action and then call
        // closeDrawers() on the drawer layout. Other positions are ignored. The mapping must follow the
        // drawer entry order.
        switch (position) {
            case 0:
                activity.drawerToggle.setPendingAction(new NavigateMainTask(this));
                // Closing comes after storing the task, so the task is already in place when the
                // drawer begins to change state.
                activity.drawerLayout.closeDrawers();
                break;
            case 1:
                activity.drawerToggle.setPendingAction(new NavigateNewsTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 2:
                activity.drawerToggle.setPendingAction(new NavigateAboutTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 3:
                activity.drawerToggle.setPendingAction(new NavigateStoryTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 4:
                activity.drawerToggle.setPendingAction(new NavigatePartnersTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 5:
                activity.drawerToggle.setPendingAction(new NavigateLeaderboardTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 6:
                activity.drawerToggle.setPendingAction(new NavigateRegistrationTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 7:
                activity.drawerToggle.setPendingAction(new NavigatePhotoTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            case 8:
                activity.drawerToggle.setPendingAction(new NavigateDonateTask(this));
                activity.drawerLayout.closeDrawers();
                break;
            default:
                break;
        }
    }
}
