/*
 * Click handler on the main screen that starts PhotoActivity with a plain explicit intent,
 * carrying no extras, on every click.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import android.view.View;

class MainPhotoClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPhotoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        activity.startActivity(intent);
    }
}
