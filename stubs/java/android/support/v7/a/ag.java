/*
 * Stand-in for the support library's app-compat activity, which the code names by its shortened
 * name. It is the framework Activity; f() hands on to the framework action bar.
 */
package android.support.v7.a;

import android.app.Activity;

public class ag extends Activity {

    private a actionBar;

    public a f() {
        if (actionBar == null) {
            actionBar = new a(getActionBar());
        }
        return actionBar;
    }
}
