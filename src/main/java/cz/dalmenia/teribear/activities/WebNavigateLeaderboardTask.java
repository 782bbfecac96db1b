/*
 * Runnable that WebMenuListener queues for drawer row 5. It clears that row's check, then opens a
 * new WebActivity with the leaderboard address from the AppLinks singleton as the "url" extra.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class WebNavigateLeaderboardTask implements Runnable {
    final WebMenuListener listener;

    WebNavigateLeaderboardTask(WebMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(5, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        String leaderboardLink = AppLinks.getInstance().getLeaderboardUrl();
        intent.putExtra("url", leaderboardLink);
        listener.activity.startActivity(intent);
    }
}
