/*
 * Runnable for row 4 of NewsDrawerItemClick, run by the drawer toggle once the drawer settles; it
 * starts PartnersActivity from NewsActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class NewsNavigatePartnersTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigatePartnersTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 4 before starting PartnersActivity.
        host.activity.drawerList.setItemChecked(4, false);
        Intent intent = new Intent(host.activity, PartnersActivity.class);
        host.activity.startActivity(intent);
    }
}
