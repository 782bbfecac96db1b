/*
 * Background job that fetches the status JSON, stores the parsed StatusInfo on the activity, and
 * then, on the UI thread, spreads the distance over eight single-character digit views and shows a
 * computed price. fetchStatus reads the body through the activity's readStream and parses it with
 * the activity's loadStatistics, which writes activity.statistics from the worker thread. An
 * IOException yields null and a toast. The progress bar is hidden after either outcome.
 */
package cz.dalmenia.teribear.activities;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.StatusInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Downloads the current status and shows the distance digits and the price on the main screen.
 */
 public class StatusDownloadTask extends AsyncTask<String, Integer, StatusInfo> {
    private final MainActivity activity;

    public StatusDownloadTask(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Uses the same GET setup as the config download, with 15 s connect and 10 s read timeouts.
     * The stream closes in finally, and the method returns whatever activity.statistics holds
     * after parsing.
     */
    private StatusInfo fetchStatus(String link) throws IOException {
        InputStream in = null;
        try {
            URL url = new URL(link);
            HttpURLConnection connection  = (HttpURLConnection) url.openConnection();

            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            connection.connect();
            in = connection.getInputStream();
            String pureJsonStatistics = activity.readStream(in);
            activity.statistics = activity.loadStatistics(pureJsonStatistics);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return activity.statistics;

    }

    @Override
    protected StatusInfo doInBackground(String... params) {
        StatusInfo statusInfo = null;
        try {
            statusInfo = fetchStatus(params[0]);
        } catch (IOException ex) {
            // a failed download is reported by the null result
        }

        return statusInfo;
    }

    @Override
    protected void onPostExecute(StatusInfo result) {
        if (result != null) {
            // Formats with two decimals in the default locale, so the separator may be a dot or a
            // comma. Either way it sits at index length - 3, which the loop skips.
            char[] distanceChars = String.format("%.2f", result.getDistance()).toCharArray();

            int length = distanceChars.length;
            // digit7 is the rightmost view. For 1234.5 the text is "1234.50", and index 4 is
            // skipped. 0, 5, 4, 3, 2 and 1 land in digit7 through digit2, and digit1 and digit0
            // keep their previous text.
            int digitIndex = 7;
            String digitString;

            // fill the digits from the last character, skipping the decimal separator
            for (int digitPosition = length - 1; digitPosition >= 0; digitPosition--) {
                if (digitPosition != length - 3) {
                    digitString = Character.toString(distanceChars[digitPosition]);
                    switch (digitIndex) {
                        case 7:
                            activity.digit7.setText(digitString);
                            break;
                        case 6:
                            activity.digit6.setText(digitString);
                            break;
                        case 5:
                            activity.digit5.setText(digitString);
                            break;
                        case 4:
                            activity.digit4.setText(digitString);
                            break;
                        case 3:
                            activity.digit3.setText(digitString);
                            break;
                        case 2:
                            activity.digit2.setText(digitString);
                            break;
                        case 1:
                            activity.digit1.setText(digitString);
                            break;
                        case 0:
                            activity.digit0.setText(digitString);
                            break;
                        // Characters left after digit0 reach this branch and are not shown. For
                        // example, "1234567.89" has nine digits, so its leading 1 arrives with
                        // digitIndex -1 and is dropped.
                        default:
                            break;
                    }
                    digitIndex--;

                }
            }

            // The price_for_km string resource must parse as a double, otherwise Double.valueOf
            // throws NumberFormatException on the UI thread.
            double pricePerKm = Double.valueOf(activity.getString(R.string.price_for_km));
            // Takes the default-locale symbols only to swap the grouping separator for a space.
            // The pattern rounds to whole units, so 1234.5 at a price of 10 prints as "12 345".
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormat("#,###,###,##0").getDecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator(' ');
            DecimalFormat decimalFormat = new DecimalFormat("#,###,###,##0", decimalFormatSymbols);
            String priceString = decimalFormat.format(pricePerKm * result.getDistance());
            String priceString2 = priceString + " " + activity.getString(R.string.text_short_crowns);
            activity.priceInfo.setText(priceString2);

            activity.updateDistanceInfo(result.getDistance());

        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.error_download), Toast.LENGTH_LONG).show();
        }


        // Runs for both branches and ends the spinner that ServiceConfigTask left visible on
        // success.
        activity.progressBar.setVisibility(View.GONE);
    }

}
