/*
 * Drawer toggle for the web screen that holds back one navigation step until the drawer stops
 * moving. WebMenuListener stores the task for the tapped row with setPendingAction and closes the
 * drawers, and onDrawerStateChanged runs it once the state reaches STATE_IDLE. Opening or closing
 * the drawer makes the activity rebuild its options menu.
 */
package cz.dalmenia.teribear.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class WebDrawerToggle extends ActionBarDrawerToggle {
    final WebActivity activity;
    private Runnable pendingAction;

    public WebDrawerToggle(WebActivity activity, Activity hostActivity,
                           DrawerLayout drawerLayout, int openedResource, int closedResource) {

        super(hostActivity, drawerLayout,openedResource, closedResource);
        this.activity = activity;

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);

        // STATE_IDLE means the drawer has settled
        if (pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
            pendingAction.run();
            // Cleared after running so that a later idle state does not start the same navigation
            // again.
            pendingAction = null;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
    }

    public void setPendingAction(Runnable runnable){
        pendingAction = runnable;
    }
}
