/*
 * Robolectric tests of the main screen, built on ScreenTestBase helpers such as startMain,
 * goOffline, runTasks, digits, SERVICE and executor. They check the numbers shown once the
 * service's status is served, and the distance text's leg and lap boundaries by calling
 * updateDistanceInfo directly. They also check that an offline start gives the internet-error
 * toast and queues nothing, that every download task reports a missing or incomplete document and
 * hides the progress bar, and that the buttons start the expected screens and links.
 */
package cz.dalmenia.teribear.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cz.dalmenia.teribear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ScreenTestBase {

    /**
     * Casts to TextView, so an id that names another kind of view fails with ClassCastException
     * instead of a failed assert.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Going offline before the activity is built means its creation queues no download. Fields
     * keep their starting values, and tests then drive methods by hand.
     */
    private MainActivity startOffline() {
        goOffline();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheStatusFromTheService() {
        MainActivity main = startMain();

        // status.json: 1234.5 km, two whole laps of the 530 km route and 174.5 km into the second leg
        assertEquals("00123450", digits(main));
        assertEquals("12 345 Kč", text(main, R.id.textView_price_info));
        assertEquals("2× the whole route, and again on our way to Brno.",
                text(main, R.id.textView_distance_info));
        // The bar is gone only because the status task has run to completion through startMain.
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void distanceInfoCountsLegEndsAndWholeLaps() {
        MainActivity main = startOffline();

        // These values sit on the boundaries. 59.9 km is still on the first leg toward Kolín,
        // exactly 60 km starts the leg toward Brno, and 530 km, one full route, counts one whole
        // lap and starts again on the first leg.
        main.updateDistanceInfo(59.9);
        assertEquals("Together we are on our way to Kolín.", text(main, R.id.textView_distance_info));
        main.updateDistanceInfo(60);
        assertEquals("Together we are on our way to Brno.", text(main, R.id.textView_distance_info));
        main.updateDistanceInfo(530);
        assertEquals("1× the whole route, and again on our way to Kolín.",
                text(main, R.id.textView_distance_info));
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        MainActivity main = startOffline();

        assertEquals(main.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        // No download reached executor, so nothing would run even if runTasks were called.
        assertFalse(executor.hasQueuedTasks());
    }

    /**
     * The bar is shown and toasts are cleared first, so a passing assert proves this task alone
     * posted error_download and hid the bar. execute followed by runTasks runs both the task's
     * work and its result on the main thread.
     */
    private void assertDownloadFails(MainActivity main, AsyncTask<String, ?, ?> task, String path) {
        main.progressBar.setVisibility(View.VISIBLE);
        ShadowToast.reset();
        task.execute(SERVICE + path);
        runTasks();
        assertEquals(main.getString(R.string.error_download), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.progressBar.getVisibility());
    }

    @Test
    public void failedDownloadsAreReported() {
        MainActivity main = startOffline();

        assertDownloadFails(main, new ServiceConfigTask(main), "jason/missing.json");
        // a config without its list of links
        assertDownloadFails(main, new ServiceConfigTask(main), "jason/status.json");
        assertDownloadFails(main, new StatusDownloadTask(main), "jason/missing.json");
        // a status without its distance
        assertDownloadFails(main, new StatusDownloadTask(main), "jason/service.json");
        // Because both status downloads failed, the price text is still its starting "0 Kč".
        assertEquals("0 Kč", text(main, R.id.textView_price_info));
    }

    @Test
    public void buttonsOpenRegistrationDonateAndPhoto() {
        MainActivity main = startMain();

        // getNextStartedActivity hands back started intents in order, so each check must follow
        // its own click in this sequence.
        main.findViewById(R.id.button_register).performClick();
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(SERVICE + "registration.html", register.getStringExtra("url"));

        main.findViewById(R.id.button_donate).performClick();
        assertEquals(SERVICE + "donate.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        main.findViewById(R.id.button_photo).performClick();
        assertEquals(PhotoActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
