/*
 * Runnable that StoryMenuListener queues for drawer row 3. It clears that row's check, then starts
 * StoryActivity again from the current StoryActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class StoryNavigateStoryTask implements Runnable {
    final StoryMenuListener listener;

    StoryNavigateStoryTask(StoryMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(3, false);
        Intent intent = new Intent(listener.activity, StoryActivity.class);
        listener.activity.startActivity(intent);
    }
}
