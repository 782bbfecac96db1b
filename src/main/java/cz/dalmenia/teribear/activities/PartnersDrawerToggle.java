/*
 * Drawer toggle for the partners screen that holds back one action until the drawer has settled.
 * setPendingAction stores a runnable, and the next change to STATE_IDLE runs it once and clears
 * it. Opening and closing the drawer also rebuild the activity's options menu.
 */
package cz.dalmenia.teribear.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class PartnersDrawerToggle extends ActionBarDrawerToggle {
    /**
     * At most one action is held; a second call before the drawer goes idle replaces the first.
     */
    private Runnable pendingAction;
    final PartnersActivity activity;

    public PartnersDrawerToggle(final PartnersActivity activity, final Activity hostActivity, final DrawerLayout drawerLayout,
                       final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
        super.onDrawerStateChanged(newState);
        // STATE_IDLE = drawer je v klidu
        if (pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
            pendingAction.run();
            // Clearing it keeps later idle states from running the same navigation again.
            pendingAction = null;
        }
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        super.onDrawerOpened(drawerView);
        // The options menu is rebuilt after the superclass handling, here and in onDrawerClosed.
        activity.invalidateOptionsMenu();
    }

    public void setPendingAction(final Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.invalidateOptionsMenu();
    }
}
