/*
 * Pending action queued by the photo drawer listener for entry 1: when run, it clears that entry's
 * check and starts NewsActivity from the photo screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PhotoNavNewsRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavNewsRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(1, false);
        Intent intent = new Intent(listener.activity, NewsActivity.class);
        listener.activity.startActivity(intent);
    }
}
