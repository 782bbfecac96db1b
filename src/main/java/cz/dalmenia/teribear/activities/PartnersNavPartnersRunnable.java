/*
 * Pending action queued by the partners drawer listener for entry 4: when run, it clears that
 * entry's check and starts PartnersActivity, the same screen class it runs from.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PartnersNavPartnersRunnable implements Runnable{

    final PartnersDrawerItemListener listener;

    PartnersNavPartnersRunnable (PartnersDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(4, false);
        Intent intent = new Intent(listener.activity, PartnersActivity.class);
        listener.activity.startActivity(intent);
    }
}
