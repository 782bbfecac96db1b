/*
 * Click handler on the main screen that opens WebActivity with the donate address from the shared
 * AppLinks singleton as the "url" extra. The address is read at each click, not stored.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import android.view.View;
import cz.dalmenia.teribear.model.AppLinks;

class MainDonateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainDonateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebActivity.class);
        String donateLink = AppLinks.getInstance().getDonateUrl();
        intent.putExtra("url", donateLink);
        activity.startActivity(intent);
    }
}
