/*
 * Runnable that WebMenuListener queues for drawer row 0. It clears that row's check in the
 * listener's WebActivity, then starts MainActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class WebNavigateMainTask implements Runnable {
    final WebMenuListener listener;

    WebNavigateMainTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(0, false);
        Intent intent = new Intent(listener.activity, MainActivity.class);
        listener.activity.startActivity(intent);
    }
}
