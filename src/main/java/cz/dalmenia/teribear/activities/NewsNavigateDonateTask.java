/*
 * Runnable for row 8 of NewsDrawerItemClick that, once the drawer settles, opens WebActivity on
 * the donation address held by the AppLinks singleton.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class NewsNavigateDonateTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigateDonateTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The index must match case 8 in NewsDrawerItemClick, or row 8 stays checked.
        host.activity.drawerList.setItemChecked(8, false);
        Intent intent = new Intent(host.activity, WebActivity.class);
        // Read when the task runs, from the AppLinks object ServiceConfigTask fills, and passed on
        // as the "url" extra.
        String donateLink = AppLinks.getInstance().getDonateUrl();
        intent.putExtra("url", donateLink);
        host.activity.startActivity(intent);
    }
}
