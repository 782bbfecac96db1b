/*
 * Runnable for row 5 of NewsDrawerItemClick that, once the drawer settles, opens WebActivity on
 * the leaderboard address held by the AppLinks singleton.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class NewsNavigateLeaderboardTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigateLeaderboardTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The index must match case 5 in NewsDrawerItemClick, or row 5 stays checked.
        host.activity.drawerList.setItemChecked(5, false);
        Intent intent = new Intent(host.activity, WebActivity.class);
        // Read when the task runs, from the AppLinks object ServiceConfigTask fills, and passed on
        // as the "url" extra.
        String leaderbordLink = AppLinks.getInstance().getLeaderboardUrl();
        intent.putExtra("url", leaderbordLink);
        host.activity.startActivity(intent);
    }
}
