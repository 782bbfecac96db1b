/*
 * Robolectric tests of the news screen. With the service's news served, it shows one card per item
 * with its image, headline and text. A document without a news list gives the download error and
 * lays out nothing, and an offline start gives the connection error and queues no download. The
 * first two also check that the progress bar ends hidden.
 */
package cz.dalmenia.teribear.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.AppLinks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewsActivityTest extends ScreenTestBase {

    @Test
    public void showsACardPerNewsItem() {
        startMain();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Runs the queued download tasks before the layout is inspected, otherwise the container
        // would still be empty.
        runTasks();

        LinearLayout content = news.findViewById(R.id.linearlayout_news_main);
        // each item adds the strings decoration and then its card
        assertEquals(6, content.getChildCount());
        String[] headlines = {"The run has started", "A thousand kilometres", "Thank you"};
        for (int i = 0; i < headlines.length; i++) {
            // Cards sit at the odd positions 1, 3 and 5, each after its decoration at 0, 2 and 4.
            LinearLayout card = (LinearLayout) content.getChildAt(2 * i + 1);
            ImageView image = (ImageView) card.getChildAt(0);
            // The image's bitmap must be 240 pixels wide, which checks that the downloaded picture
            // was set on the card.
            assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            assertEquals(headlines[i], ((TextView) card.getChildAt(1)).getText().toString());
        }
        // Child 3 is the second card, and its third child holds the body text.
        assertEquals("Together we have passed a thousand kilometres.",
                ((TextView) ((LinearLayout) content.getChildAt(3)).getChildAt(2)).getText().toString());
        assertEquals(View.GONE, news.progressBar.getVisibility());
    }

    @Test
    public void newsWithoutItsListIsReported() {
        // Only the news link is set and the main screen is not started, so this document alone
        // decides what the screen shows.
        AppLinks.getInstance().setNewsUrl(SERVICE + "jason/status.json");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        runTasks();

        assertEquals(news.getString(R.string.error_download), ShadowToast.getTextOfLatestToast());
        // Not even a decoration is added when the list is missing.
        assertEquals(0, ((LinearLayout) news.findViewById(R.id.linearlayout_news_main)).getChildCount());
        assertEquals(View.GONE, news.progressBar.getVisibility());
    }

    @Test
    public void withoutNetworkNothingIsDownloaded() {
        goOffline();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();

        assertEquals(news.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(executor.hasQueuedTasks());
    }
}
