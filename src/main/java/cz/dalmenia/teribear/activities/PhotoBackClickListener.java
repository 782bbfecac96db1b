/*
 * Click handler that ignores which view was clicked and always asks PhotoActivity to capture a
 * photo.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {

    final PhotoActivity activity;

    PhotoBackClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.capturePhoto();
    }
}
