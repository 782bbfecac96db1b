/*
 * Runnable that StoryMenuListener queues for drawer row 0. It clears that row's check in the
 * listener's StoryActivity, then starts MainActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class StoryNavigateMainTask implements Runnable {
    final StoryMenuListener listener;

    StoryNavigateMainTask(StoryMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(0, false);
        Intent intent = new Intent(listener.activity, MainActivity.class);
        listener.activity.startActivity(intent);
    }
}
