/*
 * Pending action queued by the partners drawer listener for entry 2: when run, it clears that
 * entry's check and starts AboutActivity from the partners screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PartnersNavAboutRunnable implements Runnable{

    final PartnersDrawerItemListener listener;

    PartnersNavAboutRunnable (PartnersDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(2, false);
        Intent intent = new Intent(listener.activity, AboutActivity.class);
        listener.activity.startActivity(intent);
    }
}
