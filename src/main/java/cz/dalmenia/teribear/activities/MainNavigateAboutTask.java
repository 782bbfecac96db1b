/*
 * Runnable for row 2 of MainMenuClick, run by the drawer toggle once the drawer settles; it starts
 * AboutActivity from the listener's activity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class MainNavigateAboutTask implements Runnable {
    final MainMenuClick host;

    MainNavigateAboutTask(MainMenuClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 2 before starting AboutActivity.
        host.activity.drawerList.setItemChecked(2, false);
        Intent intent = new Intent(host.activity, AboutActivity.class);
        host.activity.startActivity(intent);
    }
}
