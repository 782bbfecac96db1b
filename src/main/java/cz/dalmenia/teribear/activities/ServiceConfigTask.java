/*
 * Background job that downloads a JSON service list, copies the URL of each known entry into the
 * shared AppLinks singleton, and then chains a StatusDownloadTask on the status URL.
 * doInBackground calls fetchServiceConfig, which reads the HTTP body through the activity's
 * readStream and passes it to parseServiceConfig. An IOException or JSONException becomes a null
 * result. On the UI thread, onPostExecute then either starts the status download or shows the
 * download error toast and hides the progress bar.
 */
package cz.dalmenia.teribear.activities;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.AppLinks;

/**
 * Downloads the service links and then starts the status download.
 */
public class ServiceConfigTask extends AsyncTask<String, Integer, AppLinks> {
    private final MainActivity activity;

    public ServiceConfigTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens a GET connection with a 15 s connect timeout and a 10 s read timeout, then reads the
     * whole body as text and parses it. The stream is closed in finally even when reading or
     * parsing fails, and an IOException propagates to doInBackground.
     */
    private AppLinks fetchServiceConfig(String link) throws IOException {
        Log.d("parsing this url: ",link);
        InputStream in = null;
        try {
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);

            connection.connect();
            in = connection.getInputStream();
            String pureJsonConfig = activity.readStream(in);
            return parseServiceConfig(pureJsonConfig);
        } finally {
            if (in != null) {
                in.close();
            }
        }

    }

    /**
     * Fills the singleton in place. Each element of the "service" array whose "type" matches a
     * listed key sets one URL, unknown types fall to default, and a repeated type keeps the last
     * URL. For example, [{"type":"donate","url":"u"}] sets only the donate URL. A missing "type"
     * or "url" becomes an empty string through optString.
     */
    private AppLinks parseServiceConfig(String appLinkString) {
        AppLinks appLinks = AppLinks.getInstance();
        try {
            JSONObject jsonObject = new JSONObject(appLinkString);

            JSONArray serviceArray = jsonObject.getJSONArray("service");
            for (int i = 0; i < serviceArray.length(); i++) {
                JSONObject jsonServiceInfo = serviceArray.optJSONObject(i);
                String serviceType = jsonServiceInfo.optString("type");
                String serviceUrl = jsonServiceInfo.optString("url");
                switch (serviceType) {
                    case "statusKm":
                        appLinks.setStatusUrl(serviceUrl);
                        break;
                    case "personalKm":
                        appLinks.setPersonalKmUrl(serviceUrl);
                        break;
                    case "leaderbord":
                        appLinks.setLeaderboardUrl(serviceUrl);
                        break;
                    case "registration":
                        appLinks.setRegistrationUrl(serviceUrl);
                        break;
                    case "donate":
                        appLinks.setDonateUrl(serviceUrl);
                        break;
                    case "partners":
                        appLinks.setPartnersUrl(serviceUrl);
                        break;
                    case "news":
                        appLinks.setNewsUrl(serviceUrl);
                        break;
                    default:
                        break;
                }
            }

        } catch (JSONException jse) {
            // Only the JSONObject constructor and getJSONArray can throw here, so a body that is
            // not a JSON object or has no "service" array ends with null before any setter runs.
            appLinks = null;
        }

        return appLinks;

    }

    @Override
    protected AppLinks doInBackground(String... params) {
        AppLinks appLinks = null;
        try {
            // Only the first parameter is used, as the address of the service configuration.
            appLinks = fetchServiceConfig(params[0]);
        } catch (IOException ex) {
            // a failed download is reported by the null result
        }

        return appLinks;
    }

    @Override
    protected void onPostExecute(AppLinks result) {
        // A non-null result means the singleton now holds the parsed links, so its status URL
        // starts the second download. The progress bar stays visible for that task to hide.
        if (result != null) {
            StatusDownloadTask statusDownloadTask = new StatusDownloadTask(activity);
            statusDownloadTask.execute(result.getStatusUrl());
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_download), Toast.LENGTH_LONG).show();
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
