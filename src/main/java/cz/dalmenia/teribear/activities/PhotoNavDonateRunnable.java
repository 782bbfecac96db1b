/*
 * A Runnable that reaches the screen through its listener's activity field, so that activity and
 * its drawerList must already exist when run is called. The donate link is read from AppLinks only
 * when run executes, so a link filled in after construction is still used.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

import cz.dalmenia.teribear.model.AppLinks;

class PhotoNavDonateRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavDonateRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clears entry 8 and opens WebActivity. The page address from getDonateUrl is passed as
        // the "url" extra.
        listener.activity.drawerList.setItemChecked(8, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        intent.putExtra("url", AppLinks.getInstance().getDonateUrl());
        listener.activity.startActivity(intent);
    }
}
