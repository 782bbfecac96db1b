/*
 * Click handler on the main screen that opens WebActivity with the registration address from the
 * shared AppLinks singleton as the "url" extra. The address is looked up at click time rather than
 * stored.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import android.view.View;
import cz.dalmenia.teribear.model.AppLinks;

class MainRegistrationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRegistrationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebActivity.class);
        String registrationLink = AppLinks.getInstance().getRegistrationUrl();
        intent.putExtra("url", registrationLink);
        activity.startActivity(intent);
    }
}
