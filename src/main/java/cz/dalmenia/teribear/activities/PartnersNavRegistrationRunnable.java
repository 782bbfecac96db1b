/*
 * Deferred drawer action for the partners screen, reaching the activity and its drawer list
 * through the PartnersDrawerItemListener it is built with. The registration address is read from
 * the AppLinks singleton when the task runs, not when it is built.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

import cz.dalmenia.teribear.model.AppLinks;

class PartnersNavRegistrationRunnable implements Runnable{

    final PartnersDrawerItemListener listener;

    PartnersNavRegistrationRunnable (PartnersDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        // Clears entry 6 and opens WebActivity. The page address from getRegistrationUrl is passed
        // as the "url" extra.
        listener.activity.drawerList.setItemChecked(6, false);
        Intent intent = new Intent(listener.activity, WebActivity.class);
        intent.putExtra("url", AppLinks.getInstance().getRegistrationUrl());
        listener.activity.startActivity(intent);
    }
}
