/*
 * Click handler that asks PhotoActivity to capture a photo on any click, the same as
 * PhotoBackClickListener.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;

class PhotoToggleClickListener implements View.OnClickListener {

    final PhotoActivity activity;

    PhotoToggleClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.capturePhoto();
    }
}
