package cz.dalmenia.teribear.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps at most one action to run once the drawer settles; a new setPendingAction before then
 * replaces the old one, which never runs.
 */
class NewsDrawerToggle extends android.support.v7.a.e {
    final NewsActivity activity;
    private Runnable pendingAction;

    public NewsDrawerToggle(NewsActivity activity, Activity activity1,
                             DrawerLayout drawerLayout, int openedResource, int closedResource) {

        super(activity1, drawerLayout,openedResource, closedResource);
        this.activity = activity;

    }

    @Override
    public void a(int newState) {
        super.a(newState);

        // 0 means the drawer has settled
        if (pendingAction != null && newState == 0) {
            pendingAction.run();
            // Cleared after running so the same action never fires twice.
            pendingAction = null;
        }
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        // Both view callbacks rebuild the options menu after the base class handling.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        activity.invalidateOptionsMenu();
    }

    public void setPendingAction(Runnable runnable){
        pendingAction = runnable;
    }
}
