/*
 * Runnable that WebMenuListener queues for drawer row 7. It clears that row's check in the
 * listener's WebActivity, then starts PhotoActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class WebNavigatePhotoTask implements Runnable {
    final WebMenuListener listener;

    WebNavigatePhotoTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(7, false);
        Intent intent = new Intent(listener.activity, PhotoActivity.class);
        listener.activity.startActivity(intent);
    }
}
