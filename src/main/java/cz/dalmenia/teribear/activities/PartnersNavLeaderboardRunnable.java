/*
 * Deferred drawer action for the partners screen, reaching the activity and its drawer list
 * through the PartnersDrawerItemListener it is built with. The leaderboard address is read from
 * the AppLinks singleton when the task runs, not when it is built.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

import cz.dalmenia.teribear.model.AppLinks;

class PartnersNavLeaderboardRunnable implements Runnable{

    final PartnersDrawerItemListener listener;

    PartnersNavLeaderboardRunnable (PartnersDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clears entry 5 and opens WebActivity. The page address from getLeaderboardUrl is passed
        // as the "url" extra.
        listener.activity.drawerList.setItemChecked(5, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        intent.putExtra("url", AppLinks.getInstance().getLeaderboardUrl());
        listener.activity.startActivity(intent);
    }
}
