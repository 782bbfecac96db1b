/*
 * Loads the partners screen in two phases. In the background, loadPartners downloads and parses
 * the partner JSON into activity.partners, collects each distinct type into activity.partnerTypes
 * and fetches a downscaled logo for each partner. showPartners then runs on the UI thread, lays
 * out headings, rows and logos, and consumes partnerTypes as it goes. A failed download or bad
 * JSON yields null, which only hides the progress bar.
 */
package cz.dalmenia.teribear.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.data.Partner;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnersLoadTask extends AsyncTask<String, Void, List<Partner>> {

    final PartnersActivity activity;

    public PartnersLoadTask(PartnersActivity act) {
        super();
        activity = act;
    }

    /**
     * Reads the whole body through activity.readStream and parses it. The finally block closes the
     * stream even when reading throws, and network errors reach loadPartners as IOException.
     */
    private List<Partner> downloadPartners(String urlString) throws IOException {
        InputStream stream = null;


        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Timeouts of 10 s on read and 15 s on connect surface as IOException, so loadPartners
            // returns null.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            conn.connect();
            stream = conn.getInputStream();

            String stringContent = activity.readStream(stream);

            return parsePartners(stringContent);


        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Needs a top-level object holding a partners array. If that array is missing or the text is
     * malformed, the whole result is null, not a partial list. Absent fields inside an entry
     * become empty strings through optString.
     */
    private List<Partner> parsePartners(String stringContent){
        List<Partner> result = new ArrayList<>();
        try {

            JSONObject paramObject = new JSONObject(stringContent);
            JSONArray partners = paramObject.getJSONArray("partners");

            for (int i=0; i < partners.length(); i++){
                JSONObject partner = partners.optJSONObject(i);

                Partner nPartner;

                String type = partner.optString("type");
                String group = partner.optString("group");
                String link = partner.optString("link");
                String image = partner.optString("image");

                nPartner = new Partner();
                nPartner.setType(type);
                nPartner.setGroup(group);
                nPartner.setLink(link);
                nPartner.setImage(image);

                result.add(nPartner);
            }
        }catch(JSONException e){
            result = null;
        }

        return result;
    }

    /**
     * Scales down only when both requested sizes are positive. A bounds-only pass reads the image
     * size, the stream is rewound to its mark, and inSampleSize is the smaller of the two ratios
     * but at least 1. Example: a 1000x600 image with 200x200 requested gives ratios 5 and 3, so
     * inSampleSize is 3. Otherwise the image is decoded at full size.
     */
    protected Bitmap decodeSampledBitmap(InputStream inputStream, int reqWidth, int reqHeight) {

        int BUFFER_SIZE = 32 * 1024;
        BufferedInputStream is = new BufferedInputStream(inputStream, BUFFER_SIZE);
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();

            if (reqWidth > 0 && reqHeight > 0) {
                // First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options optionsFirstPass = new BitmapFactory.Options();
                optionsFirstPass.inJustDecodeBounds = true;

                is.mark(BUFFER_SIZE);

                BitmapFactory.decodeStream(is, null, optionsFirstPass);

                is.reset();

                // Raw height and width of image
                final int photoWidth = optionsFirstPass.outWidth;
                final int photoHeight = optionsFirstPass.outHeight;

                // Calculate inSampleSize
                final int widthRatio = photoWidth / reqWidth;
                final int heightRatio = photoHeight / reqHeight;

                final int minSize = Math.min(widthRatio, heightRatio);

                options.inSampleSize = Math.max(1, minSize);
            }

            return BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            // In loadPartners this is caught by the per-logo handler, so a failed decode leaves
            // only that partner without a logo.
            throw new RuntimeException(e);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected List<Partner> doInBackground(String... params) {
        return loadPartners(params);
    }

    protected List<Partner> loadPartners(String[] strings) {
        try {
            activity.partners = downloadPartners(strings[0]);
            if (activity.partners == null) {
                return null;
            }


            activity.partnersLayout = activity.findViewById(R.id.partners_layout);
            // A fresh list on each run; showPartners removes entries from it, so it is empty again
            // once all headings are added.
            activity.partnerTypes = new ArrayList<>();

            // partnerTypes gets each distinct type once, in first-seen order. showPartners relies
            // on this to add exactly one heading per type.
            for(int i=0; i<activity.partners.size(); i++){

                if(i == 0){
                    activity.partnerTypes.add(activity.partners.get(i).getType());
                }else{
                    boolean notInList = true;
                    for(int j=0; j<activity.partnerTypes.size(); j++){
                        if(activity.partnerTypes.get(j).equals(activity.partners.get(i).getType())){
                            notInList = false;
                        }
                    }
                    if(notInList){
                        activity.partnerTypes.add(activity.partners.get(i).getType());
                    }
                }



                try {
                    // Logos are fetched one after another on this thread; any failure is logged
                    // and skipped, leaving that partner's logo unset.
                    InputStream in = new java.net.URL(activity.partners.get(i).getImage()).openStream();

                    Bitmap partnerLogo = decodeSampledBitmap(in, 200, 200);

                    activity.partners.get(i).setLogo(partnerLogo);
                } catch (Exception e){
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }

            }
            return activity.partners;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Partner> result) {
        showPartners(result);
    }

    /**
     * Runs on the UI thread. Partners are shown in list order. When a type is still in
     * partnerTypes, this partner is the first of its type: a heading with its group is added and
     * the type is removed, so later partners of that type get no heading.
     */
    protected void showPartners(List<Partner> result){

        if (result == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }

        // logoCount counts logos since the last heading; heading holds the group of a heading just
        // added until its first row is opened.
        int logoCount = 0;
        String heading = "";

        for(int i=0; i<result.size(); i++){

            for(int j=0; j<activity.partnerTypes.size(); j++){
                if(result.get(i).getType().equals(activity.partnerTypes.get(j))){
                    logoCount = 0;
                    activity.partnerTypes.remove(j);
                    activity.addHeading(result.get(i).getGroup());
                    heading = result.get(i).getGroup();
                }
            }


            // The first partner after a heading always opens a row; after that a row opens on
            // every even count, giving two logos per row. Example: three partners of one type give
            // a heading, a row with logos one and two, and a row with logo three. A partner with
            // an empty group also matches the cleared heading, so it opens its own row.
            if(heading.equals(result.get(i).getGroup())){
                Log.e("LOG", "headline");
                activity.addRow();
                heading = "";
            }else if(logoCount%2 == 0){
                Log.e("LOG", "g%2 == 0");
                activity.addRow();
            }

            activity.addLogo(result.get(i).getLink(), result.get(i).getLogo());

            logoCount++;
        }

        activity.progressBar.setVisibility(View.GONE);
    }
}
