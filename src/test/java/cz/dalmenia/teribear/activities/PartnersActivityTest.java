/*
 * Robolectric tests of the partners screen. Once startMain has set the links, the served partners
 * appear as group headings followed by rows of at most two logos, and tapping a logo opens its
 * link in an ACTION_VIEW intent. When the partners document is missing or has no partner list, the
 * screen lays out nothing and still hides its progress bar.
 */
package cz.dalmenia.teribear.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.AppLinks;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PartnersActivityTest extends ScreenTestBase {

    /**
     * runTasks runs the downloads queued during setup, so the returned screen already shows
     * whatever they produced.
     */
    private PartnersActivity startPartners() {
        PartnersActivity partners = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        runTasks();
        return partners;
    }

    @Test
    public void showsHeadingsAndRowsOfTwoLogos() {
        startMain();
        PartnersActivity partners = startPartners();

        LinearLayout layout = partners.findViewById(R.id.partners_layout);
        // heading, [alpha beta], [gamma], heading, [delta epsilon]
        int[] logosPerRow = {-1, 2, 1, -1, 2};
        assertEquals(logosPerRow.length, layout.getChildCount());
        assertEquals("Main partners", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("Media partners", ((TextView) layout.getChildAt(3)).getText().toString());
        for (int i = 0; i < logosPerRow.length; i++) {
            if (logosPerRow[i] > 0) {
                LinearLayout row = (LinearLayout) layout.getChildAt(i);
                assertEquals(logosPerRow[i], row.getChildCount());
                // Only the first logo of each row is checked for a drawable.
                assertNotNull(((ImageView) row.getChildAt(0)).getDrawable());
            }
        }
        assertEquals(View.GONE, partners.progressBar.getVisibility());

        // gamma, the third partner, opens its link
        ((LinearLayout) layout.getChildAt(2)).getChildAt(0).performClick();
        Intent intent = shadowOf(partners).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The partner's link is passed through unchanged as the intent's data.
        assertEquals("https://gamma.example/", intent.getDataString());
    }

    @Test
    public void partnersNotServedLaysOutNothing() {
        // not there, and a document without its list of partners
        for (String path : new String[] {"jason/missing.json", "jason/status.json"}) {
            // The link is changed before each new activity is built and downloaded, so each pass
            // reads only its own document.
            AppLinks.getInstance().setPartnersUrl(SERVICE + path);
            PartnersActivity partners = startPartners();

            assertEquals(View.GONE, partners.progressBar.getVisibility());
            assertEquals(0, ((LinearLayout) partners.findViewById(R.id.partners_layout)).getChildCount());
        }
    }
}
