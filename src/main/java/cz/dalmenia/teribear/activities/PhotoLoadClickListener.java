/*
 * Click handler that ignores which view was clicked and forwards every click to
 * PhotoActivity.loadData.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;

class PhotoLoadClickListener implements View.OnClickListener {

    final PhotoActivity activity;

    PhotoLoadClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
