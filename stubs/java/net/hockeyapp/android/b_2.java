/*
 * Stand-in for the crash-report SDK's entry point, which the code names by its shortened name.
 * Crash reporting is an outside service, not part of this build: a(Context) does nothing.
 */
package net.hockeyapp.android;

import android.content.Context;

public class b_2 {

    public static void a(Context context) {
    }
}
