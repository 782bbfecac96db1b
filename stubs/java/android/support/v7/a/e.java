/*
 * Stand-in for the support library's drawer toggle, which ties the drawer to the action bar's
 * home item. DrawerLayout calls a(View) when the drawer opens, b(View) when it closes and a(int)
 * with the new state (0: settled).
 */
package android.support.v7.a;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class e implements DrawerLayout.DrawerListener {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openedDescription;
    private final int closedDescription;

    public e(Activity activity, DrawerLayout drawerLayout, int openedDescription, int closedDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openedDescription = openedDescription;
        this.closedDescription = closedDescription;
    }

    @Override
    public void a(int newState) {
    }

    @Override
    public void a(View drawerView) {
        a();
    }

    @Override
    public void b(View drawerView) {
        a();
    }

    public void a(Configuration newConfig) {
        a();
    }

    /** The home item opens a closed drawer and closes an open one. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.b();
        } else {
            drawerLayout.openDrawer();
        }
        return true;
    }

    /** Syncs the home item's description with the drawer's state. */
    public void a() {
        activity.getActionBar().setHomeActionContentDescription(
                drawerLayout.isDrawerOpen() ? openedDescription : closedDescription);
    }
}
