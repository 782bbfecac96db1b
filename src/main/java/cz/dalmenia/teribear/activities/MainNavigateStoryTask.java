/*
 * Runnable for row 3 of MainMenuClick, run by the drawer toggle once the drawer settles; it starts
 * StoryActivity from MainActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class MainNavigateStoryTask implements Runnable {
    final MainMenuClick host;

    MainNavigateStoryTask(MainMenuClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 3 before starting StoryActivity.
        host.activity.drawerList.setItemChecked(3, false);
        Intent intent = new Intent(host.activity, StoryActivity.class);
        host.activity.startActivity(intent);
    }
}
