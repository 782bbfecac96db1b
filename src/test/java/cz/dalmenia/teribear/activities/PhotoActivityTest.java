/*
 * Robolectric tests of the photo screen, each starting a fresh PhotoActivity in startPhoto. They
 * cover the runner-number search for a known number, a non-number, zero and an unknown number.
 * They also cover a photo taken through a faked camera reply whose JPEG carries an EXIF rotation,
 * and saving that photo, which must send a media-scan broadcast for a non-empty file and toast its
 * path.
 */
package cz.dalmenia.teribear.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalmenia.teribear.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PhotoActivityTest extends ScreenTestBase {

    private PhotoActivity photo;

    @Before
    public void startPhoto() {
        photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
    }

    /**
     * Types the number, clicks search, then runs the queued task, so the result or error is
     * already on screen when this returns.
     */
    private void search(String number) {
        ((EditText) photo.findViewById(R.id.insertId)).setText(number);
        photo.findViewById(R.id.button_search).performClick();
        runTasks();
    }

    private String text(int id) {
        return ((TextView) photo.findViewById(id)).getText().toString();
    }

    @Test
    public void searchShowsTheRunner() {
        search("7");

        assertEquals("Jana Novakova", text(R.id.textName));
        // Runner 7 is served with distance 42, shown with " km" after it.
        assertEquals("42 km", text(R.id.textDistance));
    }

    @Test
    public void searchRejectsWhatIsNoKnownNumber() {
        search("abc");
        // "abc" is no number, so the number error is shown.
        assertEquals(photo.getString(R.string.error_number_error), ShadowToast.getTextOfLatestToast());

        // The toast is cleared first, so the null check below proves "0" itself gave no toast
        // rather than finding the old one.
        ShadowToast.reset();
        ((EditText) photo.findViewById(R.id.insertId)).setText("0");
        photo.findViewById(R.id.button_search).performClick();
        // "0" is turned away silently, with no task queued and no toast.
        assertFalse(executor.hasQueuedTasks());
        assertNull(ShadowToast.getTextOfLatestToast());

        // "999" is searched, but the service has no such runner, so the search error appears and
        // the name stays empty.
        search("999");
        assertEquals(photo.getString(R.string.error_search), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.textName));
    }

    /** Answers the camera's intent as a camera does: a 1280×640 JPEG whose EXIF says turn it by 90°. */
    private void takePhoto() throws Exception {
        // The camera intent must carry EXTRA_OUTPUT pointing at photoPath, and the test writes the
        // picture to that file itself, as a camera would.
        photo.findViewById(R.id.button_get_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(photo.photoPath, output.getPath());

        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(1280, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The EXIF is written after the JPEG, so saveAttributes rewrites the same file with the
        // orientation tag added.
        ExifInterface exif = new ExifInterface(output.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // RESULT_OK arrives with no data intent, because the camera's answer is the file. runTasks
        // then runs the decode.
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null);
        runTasks();
    }

    @Test
    public void capturedPhotoIsShownSampledAndTurnedByItsExif() throws Exception {
        takePhoto();

        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.imageView_photo)).getDrawable()).getBitmap();
        // decoded at half size, its short side still as wide as the 320 px screen
        assertEquals(320, shown.getWidth());
        assertEquals(640, shown.getHeight());
    }

    @Test
    public void saveWritesThePictureAndTellsTheGallery() throws Exception {
        // The search runs before the photo is taken, so both runner 12 and the picture are in
        // place when save is clicked.
        search("12");
        takePhoto();

        photo.findViewById(R.id.button_save).performClick();
        runTasks();

        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is read, the scan request the save sent.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File picture = new File(scan.getData().getPath());
        // The scanned file must exist with content, proving the picture was written before the
        // broadcast.
        assertTrue(picture.length() > 0);
        // The toast names the saved file's path through the text_photo_saved format.
        assertEquals(photo.getString(R.string.text_photo_saved, picture.getPath()),
                ShadowToast.getTextOfLatestToast());
    }
}
