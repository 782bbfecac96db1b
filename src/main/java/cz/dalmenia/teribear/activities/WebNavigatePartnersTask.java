/*
 * Runnable that WebMenuListener queues for drawer row 4. It clears that row's check in the
 * listener's WebActivity, then starts PartnersActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class WebNavigatePartnersTask implements Runnable {
    final WebMenuListener listener;

    WebNavigatePartnersTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(4, false);
        Intent intent = new Intent(listener.activity, PartnersActivity.class);
        listener.activity.startActivity(intent);
    }
}
