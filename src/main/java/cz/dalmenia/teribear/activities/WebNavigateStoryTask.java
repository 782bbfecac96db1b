/*
 * Runnable that WebMenuListener queues for drawer row 3. It clears that row's check in the
 * listener's WebActivity, then starts StoryActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class WebNavigateStoryTask implements Runnable {
    final WebMenuListener listener;

    WebNavigateStoryTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(3, false);
        Intent intent = new Intent(listener.activity, StoryActivity.class);
        listener.activity.startActivity(intent);
    }
}
