/*
 * Pending action queued by the photo drawer listener for entry 0: when run, it clears that entry's
 * check and starts MainActivity from the photo screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PhotoNavMainRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavMainRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(0, false);
        Intent intent = new Intent(listener.activity, MainActivity.class);
        listener.activity.startActivity(intent);
    }
}
