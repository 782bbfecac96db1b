package cz.dalmenia.teribear.activities;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Holds at most one pending action. A later setPendingAction replaces an action that has not run
 * yet.
 */
class PartnersDrawerToggle extends android.support.v7.a.e {
    private Runnable pendingAction;
    final PartnersActivity activity;

    public PartnersDrawerToggle(final PartnersActivity activity, final Activity mActivity, final DrawerLayout mDrawerLayout,
                       final int openDrawerContentDescRes, final int closeDrawerContentDescRes) {
        super(mActivity, mDrawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void a(final int newState) {
        super.a(newState);
        // 0 = drawer je v klidu
        if (pendingAction != null && newState == 0) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void a(final View drawerView) {
        super.a(drawerView);
        // The options menu is rebuilt after the superclass handling, here and in b(View).
        activity.invalidateOptionsMenu();
    }

    public void setPendingAction(final Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public void b(final View drawerView) {
        super.b(drawerView);
        activity.invalidateOptionsMenu();
    }
}
