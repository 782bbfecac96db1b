/*
 * Runnable for row 7 of MainMenuClick, run by the drawer toggle once the drawer settles; it starts
 * PhotoActivity from MainActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class MainNavigatePhotoTask implements Runnable {
    final MainMenuClick host;

    MainNavigatePhotoTask(MainMenuClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 7 before starting PhotoActivity.
        host.activity.drawerList.setItemChecked(7, false);
        Intent intent = new Intent(host.activity, PhotoActivity.class);
        host.activity.startActivity(intent);
    }
}
