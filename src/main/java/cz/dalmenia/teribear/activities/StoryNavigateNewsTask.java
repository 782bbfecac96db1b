/*
 * Runnable that StoryMenuListener queues for drawer row 1. It clears that row's check in the
 * listener's StoryActivity, then starts NewsActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class StoryNavigateNewsTask implements Runnable {
    final StoryMenuListener listener;

    StoryNavigateNewsTask(StoryMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(1, false);
        Intent intent = new Intent(listener.activity, NewsActivity.class);
        listener.activity.startActivity(intent);
    }
}
