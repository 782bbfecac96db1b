/*
 * Search button handler: it plays the search_click animation on the tapped view and reads the
 * typed participant number. For any non-zero integer it starts a PhotoInfoFetchTask for that
 * number's results URL.
 */
package cz.dalmenia.teribear.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import cz.dalmenia.teribear.R;

class PhotoSearchClickListener implements View.OnClickListener {

    final PhotoActivity activity;

    PhotoSearchClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Animace a ziskat zadane ID k hledani url
        Animation shakeAnimation = AnimationUtils.loadAnimation(activity.getApplication().getApplicationContext(), R.anim.search_click);
        v.startAnimation(shakeAnimation);
        EditText editText = activity.findViewById(R.id.insertId);
        int searchNumber;
        try {
            // Empty, non-numeric or out-of-range text throws here and shows the number error
            // toast; a leading minus is accepted.
            searchNumber = Integer.valueOf(editText.getText().toString());

            // Zero sends no request and shows no message.
            if (searchNumber != 0) {
                PhotoInfoFetchTask downloadWebTask = new PhotoInfoFetchTask(activity);
                String stringUrl = "http://api.results.example:1317/results-individual/" + searchNumber;
                downloadWebTask.execute(stringUrl);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(activity, activity.getString(R.string.error_number_error), Toast.LENGTH_LONG).show();
        }
    }
}
