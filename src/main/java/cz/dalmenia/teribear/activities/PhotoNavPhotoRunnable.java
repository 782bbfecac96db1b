/*
 * Pending action queued by the photo drawer listener for entry 7: when run, it clears that entry's
 * check and starts PhotoActivity, the same screen class it runs from.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PhotoNavPhotoRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavPhotoRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(7, false);
        Intent intent = new Intent(listener.activity, PhotoActivity.class);
        listener.activity.startActivity(intent);
    }
}
