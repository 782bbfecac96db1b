/*
 * Fetches one participant's result on a background thread and shows it on the photo screen.
 * fetchPhotoInfo downloads the body, readStream joins its lines, and activity.parseParticipant
 * builds the Participant, which is also stored in activity.participant. showPhotoInfo then fills
 * the name and distance texts, hides the keyboard and scrolls to the get-photo layout. When the
 * result is null it shows the search error toast instead.
 */
package cz.dalmenia.teribear.activities;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.data.Participant;
import cz.dalmenia.teribear.util.UiUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Nacist hledane ID zavodnika a zobrazit jeho jmeno a vzdalenost
 */
public class PhotoInfoFetchTask extends AsyncTask<String, Void, Participant>{

    final PhotoActivity activity;

    public PhotoInfoFetchTask(PhotoActivity act) {
        super();
        activity = act;
    }

    private Participant fetchPhotoInfo(String urlString) throws IOException {
        InputStream stream = null;
        String str ="";
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            conn.connect();
            stream = conn.getInputStream();
            str = readStream(stream);

            // Whatever parseParticipant returns, null included, is stored on the activity and
            // returned as the task result.
            activity.participant = activity.parseParticipant(str);

        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return activity.participant;
    }

    private String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String response = "";
        // Lines are concatenated with no separator, so line breaks in the body are lost.
        for (String line; (line = in.readLine()) != null; response += line);

        if (is != null) {
            // fetchPhotoInfo's finally closes the same stream again afterwards.
            is.close();
        }
        return response;
    }

    @Override
    protected Participant doInBackground(String... params) {
        return loadPhotoInfo(params);
    }

    /**
     * Only strings[0] is used; any IOException, including a timeout or a malformed URL, gives null
     * and so the error toast.
     */
    protected Participant loadPhotoInfo(String[] strings) {
        try {
            return fetchPhotoInfo(strings[0]);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Participant result) {
        showPhotoInfo(result);
    }

    protected void showPhotoInfo(Participant participant){

        if(participant != null){
            TextView nameView = activity.findViewById(R.id.textName);
            TextView distanceView = activity.findViewById(R.id.textDistance);
            nameView.setText(participant.getFirstName() + " " + participant.getLastName());
            distanceView.setText(participant.getDistance() + " km");

            UiUtils.hideKeyboard(activity);

            ScrollView scrollView = activity.findViewById(R.id.scrollview_photo);
            UiUtils.scrollToView(scrollView, activity.findViewById(R.id.layout_button_get_photo), 200L);
        }else{
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_search), Toast.LENGTH_LONG).show();
        }

        // Hidden on both paths, so the progress bar never stays up after the task ends.
        activity.progressBar.setVisibility(View.GONE);
    }
}
