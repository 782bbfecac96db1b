package cz.dalmenia.teribear.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Asynchronni vytvoreni nahledu fotografie
 */
class PhotoBitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final PhotoActivity activity;
    /**
     * The weak reference lets the ImageView be collected if it goes away before decoding finishes.
     */
    private final WeakReference<ImageView> viewRef;

    public PhotoBitmapLoadTask(PhotoActivity act, ImageView view) {
        super();
        activity = act;
        viewRef = new WeakReference<ImageView>(view);
    }

    /**
     * Background thread. Returns null when no file exists at photoPath. The orientation defaults
     * to 0 when the tag is missing or the file's metadata cannot be read.
     */
    protected Bitmap loadRotatedBitmap(Void[] voids) {
        Bitmap bitmap = null;

        final File imageFile = new File(activity.photoPath);
        if(imageFile.exists()) {

            ExifInterface exif = null;
            try {
                exif = new ExifInterface(activity.photoPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            int orientation = exif == null ? ExifInterface.ORIENTATION_UNDEFINED
                    : exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            // Decodes sampled down while the shorter side stays at least the screen width, so the
            // preview fills the width whichever way it is turned; then rotateBitmap applies the
            // orientation read from the file.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / width);
            options.inJustDecodeBounds = false;
            bitmap = PhotoActivity.rotateBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options), orientation);
        }
        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loadRotatedBitmap(params);
    }

    protected void showBitmap(Bitmap bm){
        // The progress bar is hidden even when the bitmap is null or the view is gone.
        activity.progressBar.setVisibility(View.GONE);

        if (viewRef != null && bm != null) {
            final ImageView view = viewRef.get();
            if (view != null) {

                Display display = activity.getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;


                // Fits the image to the screen width and keeps the aspect ratio. Example:
                // 3000x4000 on a 1080 px wide screen gives k ≈ 2.78 and a height of 1440.
                double k = bm.getWidth() / (double) width;
                int height = (int) (bm.getHeight() / k);
                view.setImageBitmap(bm);
                view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }
}
