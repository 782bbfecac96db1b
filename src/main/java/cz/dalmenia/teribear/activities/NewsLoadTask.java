/*
 * Background loader for NewsActivity. doInBackground fetches the text at the URL given as the
 * first execute argument and has the activity parse it into NewsItem objects. It then downloads
 * and downsamples each item's image on the same worker thread. onPostExecute runs back on the UI
 * thread: it either shows an error toast or passes each item with its index to addNewsCard. It
 * hides the progress bar in both cases.
 */
package cz.dalmenia.teribear.activities;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.data.NewsItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads the news as JSON and each item's image in the background, then adds a card per item.
 */
public class NewsLoadTask extends AsyncTask<String, Void, List<NewsItem>> {

    final NewsActivity activity;

    public NewsLoadTask(NewsActivity act) {
        super();
        activity = act;
    }

    private String downloadNews(String urlString) throws IOException {
        InputStream stream = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Timeouts are 15 s to connect and 10 s per read; exceeding either throws an
            // IOException, which doInBackground turns into the error toast.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            conn.connect();
            stream = conn.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(stream));
            String response = "";
            // Lines are joined with no separator, so line breaks in the body are gone before
            // parseNews sees it.
            for (String line; (line = in.readLine()) != null; response += line);
            return response;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @Override
    protected List<NewsItem> doInBackground(String... params) {
        try {
            // An IOException from this download leads to the null return below; a null from
            // parseNews ends the same way, and no images are fetched.
            List<NewsItem> news = activity.parseNews(downloadNews(params[0]));
            if (news == null) {
                return null;
            }
            // Target width and height for decodeSampledBitmap: 300 dp converted to pixels and
            // truncated to an int.
            int size = (int) NewsActivity.dpToPx(300);
            for (NewsItem item : news) {
                // A failed image fetch is logged and that card shows no image.
                try {
                    InputStream in = new URL(item.getImageUrl()).openStream();
                    item.setImage(activity.decodeSampledBitmap(in, size, size));
                } catch (Exception e) {
                    Log.e("Error", String.valueOf(e.getMessage()));
                }
            }
            return news;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<NewsItem> result) {
        if (result == null) {
            Toast.makeText(activity, activity.getString(R.string.error_download), Toast.LENGTH_LONG).show();
        } else {
            for (int i = 0; i < result.size(); i++) {
                // The index passed along is the item's position in the parsed list, so cards
                // follow the order of the downloaded news.
                activity.addNewsCard(i, result.get(i));
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
