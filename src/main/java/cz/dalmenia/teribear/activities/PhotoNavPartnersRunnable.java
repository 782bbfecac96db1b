/*
 * Pending action queued by the photo drawer listener for entry 4: when run, it clears that entry's
 * check and starts PartnersActivity from the photo screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PhotoNavPartnersRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavPartnersRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(4, false);
        Intent intent = new Intent(listener.activity, PartnersActivity.class);
        listener.activity.startActivity(intent);
    }
}
