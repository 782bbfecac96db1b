/*
 * Stand-in for the crash-report SDK's CrashManager (HockeySDK). The real register(Context) needs
 * the app identifier that the crash-report service issues, and this build has none; the service
 * is outside this build, so register(Context) does nothing.
 */
package net.hockeyapp.android;

import android.content.Context;

public class CrashManager {

    /**
     * Unlike HockeySDK, no saved crash reports are looked for or sent.
     */
    public static void register(Context context) {
    }
}
