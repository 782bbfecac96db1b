/*
 * Gives the screen tests one shared harness. Before each test, AsyncTask work is moved to a fresh
 * paused executor. startMain takes MainActivity through setup and then drains all queued work, and
 * the static helpers cut the network or read the digit views. Any step that starts tasks must be
 * followed by runTasks, since nothing queued runs before it.
 */
package cz.dalmenia.teribear.activities;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The screens' tests: the app's AsyncTasks wait on a paused executor until runTasks, which runs
 * them and their results on the main looper, and then the tasks these start. The stand-in server
 * answers for the service's hosts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    static final String SERVICE = "https://www.app-service.example/";

    PausedExecutorService executor;

    @Before
    public void pauseTasks() {
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    void runTasks() {
        // The looper is idled first so that posted results run, and these may queue more tasks;
        // the loop ends only when runAll finds nothing queued after an idle.
        do {
            shadowOf(getMainLooper()).idle();
        } while (executor.runAll() > 0);
    }

    /** Starts the main screen, which loads the service's links from the config, and the status. */
    MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        runTasks();
        return main;
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // With its active network info set to null, ConnectivityManager reports no active network
        // for the rest of this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    /** The main screen's eight digits, left to right. */
    static String digits(MainActivity main) {
        String digits = "";
        for (TextView digit : new TextView[] {main.digit0, main.digit1, main.digit2, main.digit3,
                main.digit4, main.digit5, main.digit6, main.digit7}) {
            // Each view's text is appended as it is, so digits 0,0,0,1,2,3,4,5 give "00012345",
            // and an empty view adds nothing.
            digits += digit.getText();
        }
        return digits;
    }
}
