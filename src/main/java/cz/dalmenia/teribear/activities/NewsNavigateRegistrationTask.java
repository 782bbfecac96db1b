/*
 * Runnable for row 6 of NewsDrawerItemClick that, once the drawer settles, opens WebActivity on
 * the registration address held by the AppLinks singleton.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import cz.dalmenia.teribear.model.AppLinks;

class NewsNavigateRegistrationTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigateRegistrationTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // The index must match case 6 in NewsDrawerItemClick, or row 6 stays checked.
        host.activity.drawerList.setItemChecked(6, false);
        Intent intent = new Intent(host.activity, WebActivity.class);
        // Read when the task runs, from the AppLinks object ServiceConfigTask fills, and passed on
        // as the "url" extra.
        String registrationLink = AppLinks.getInstance().getRegistrationUrl();
        intent.putExtra("url", registrationLink);
        host.activity.startActivity(intent);
    }
}
