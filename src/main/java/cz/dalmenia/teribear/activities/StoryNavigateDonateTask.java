/*
 * Runnable that StoryMenuListener queues for drawer row 8. It clears that row's check in
 * StoryActivity, then opens WebActivity with the donate address from the AppLinks singleton as the
 * "url" extra.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class StoryNavigateDonateTask implements Runnable {
    final StoryMenuListener listener;

    StoryNavigateDonateTask(StoryMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(8, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        String donateLink = AppLinks.getInstance().getDonateUrl();
        intent.putExtra("url", donateLink);
        listener.activity.startActivity(intent);
    }
}
