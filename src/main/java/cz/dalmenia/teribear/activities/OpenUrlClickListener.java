/*
 * Click listener that holds one address string. On a click, it parses the string as a Uri and
 * starts an ACTION_VIEW intent from PartnersActivity, so the system picks the app that shows it.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a partner's link when its logo is clicked.
 */
class OpenUrlClickListener implements View.OnClickListener {

    final PartnersActivity activity;
    final String url;

    OpenUrlClickListener(PartnersActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
