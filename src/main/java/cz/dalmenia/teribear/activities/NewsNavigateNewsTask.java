/*
 * Runnable for row 1 of NewsDrawerItemClick, run by the drawer toggle once the drawer settles; it
 * starts another NewsActivity from the current one.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class NewsNavigateNewsTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigateNewsTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 1 before starting NewsActivity.
        host.activity.drawerList.setItemChecked(1, false);
        Intent intent = new Intent(host.activity, NewsActivity.class);
        host.activity.startActivity(intent);
    }
}
