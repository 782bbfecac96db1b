/*
 * Runnable that WebMenuListener queues for drawer row 2. It clears that row's check in the
 * listener's WebActivity, then starts AboutActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class WebNavigateAboutTask implements Runnable {
    final WebMenuListener listener;

    WebNavigateAboutTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(2, false);
        Intent intent = new Intent(listener.activity, AboutActivity.class);
        listener.activity.startActivity(intent);
    }
}
