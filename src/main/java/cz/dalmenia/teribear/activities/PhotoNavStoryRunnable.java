/*
 * Pending action queued by the photo drawer listener for entry 3: when run, it clears that entry's
 * check and starts StoryActivity from the photo screen.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;

class PhotoNavStoryRunnable implements Runnable{

    final PhotoDrawerItemListener listener;

    PhotoNavStoryRunnable (PhotoDrawerItemListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.drawerList.setItemChecked(3, false);
        Intent intent = new Intent(listener.activity, StoryActivity.class);
        listener.activity.startActivity(intent);
    }
}
