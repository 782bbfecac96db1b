/*
 * Pending action queued by the partners drawer listener for entry 7: when run, it clears that
 * entry's check and starts PhotoActivity from the partners screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PartnersNavPhotoRunnable implements Runnable{

    final PartnersDrawerItemListener listener;

    PartnersNavPhotoRunnable (PartnersDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(7, false);
        Intent intent = new Intent(listener.activity, PhotoActivity.class);
        listener.activity.startActivity(intent);
    }
}
