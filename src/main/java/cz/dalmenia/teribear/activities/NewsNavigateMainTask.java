/*
 * Runnable for row 0 of NewsDrawerItemClick, run by the drawer toggle once the drawer settles; it
 * starts MainActivity from NewsActivity.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class NewsNavigateMainTask implements Runnable {
    final NewsDrawerItemClick host;

    NewsNavigateMainTask(NewsDrawerItemClick host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Clears the checked state of drawer row 0 before starting MainActivity.
        host.activity.drawerList.setItemChecked(0, false);
        Intent intent = new Intent(host.activity, MainActivity.class);
        host.activity.startActivity(intent);
    }
}
