/*
 * Runs activity.saveScreenshot off the UI thread, then passes the returned string unchanged to
 * activity.notifyGallery on the UI thread; the task adds nothing beyond that thread split.
 */
package cz.dalmenia.teribear.activities;

import android.os.AsyncTask;

class PhotoTextLoadTask extends AsyncTask<Void, Void, String> {

    final PhotoActivity activity;

    PhotoTextLoadTask(PhotoActivity act) {
        super();
        activity = act;
    }

    protected String saveScreenshot(Void[] voids) {
        return activity.saveScreenshot();
    }

    @Override
    protected String doInBackground(Void... params) {
        return saveScreenshot(params);
    }

    protected void notifyGallery(String result){
        activity.notifyGallery(result);
    }

    @Override
    protected void onPostExecute(String result) {
        notifyGallery(result);
    }
}
