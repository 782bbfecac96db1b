/*
 * Runnable that WebMenuListener queues for drawer row 6. It clears that row's check, then opens a
 * new WebActivity with the registration address from the AppLinks singleton as the "url" extra.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class WebNavigateRegistrationTask implements Runnable {
    final WebMenuListener listener;

    WebNavigateRegistrationTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(6, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        String registrationLink = AppLinks.getInstance().getRegistrationUrl();
        intent.putExtra("url", registrationLink);
        listener.activity.startActivity(intent);
    }
}
