/*
 * Robolectric tests of the navigation drawer every screen shares. They open the drawer, click a
 * row and check the started intent's target and "url" extra, toggle the drawer with the home item,
 * and check that WebActivity loads the URL it is given. The drawer moves by animation, so settle
 * steps computeScroll and advances the main looper frame by frame until the slide is over. The
 * clicks and checks after it depend on that.
 */
package cz.dalmenia.teribear.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.ListView;

import cz.dalmenia.teribear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

public class NavigationTest extends ScreenTestBase {

    /** Runs the drawer's slide frame by frame, as drawing the screen does, until it settles. */
    private static void settle(DrawerLayout drawerLayout) {
        // 60 frames of 16 ms cover 960 ms. Each frame advances the drawer's scroller and runs the
        // looper tasks due in that time, so an animation longer than that would still be moving
        // after the loop.
        for (int frame = 0; frame < 60; frame++) {
            drawerLayout.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens the drawer, clicks a row and returns what it starts once the drawer settles. */
    private Intent clickRow(Activity screen, int row) {
        DrawerLayout drawerLayout = screen.findViewById(R.id.drawer_layout);
        // The drawer is opened and settled before the click so the list is on screen with its
        // rows.
        drawerLayout.openDrawer(GravityCompat.START);
        settle(drawerLayout);
        ListView drawerList = screen.findViewById(R.id.left_drawer);
        // No row view is passed, and both position and id are row; that is the number the menu
        // listeners receive.
        drawerList.performItemClick(null, row, row);
        // Runnables such as PhotoNavDonateRunnable start their screen only when run, so the
        // started intent may appear only after this second settle.
        settle(drawerLayout);
        // This is null if nothing was started, and the callers' getComponent would then throw and
        // fail the test.
        return shadowOf(screen).getNextStartedActivity();
    }

    private void assertRowOpens(Class<? extends Activity> screenClass, int row, Class<?> target, String url) {
        // A new activity for each row keeps one click's started intent apart from another's.
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        Intent intent = clickRow(screen, row);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void everyScreensDrawerRowsStartTheirTargets() {
        // The web rows must carry SERVICE links, which the drawer actions read from AppLinks when
        // clicked, so the main screen is started first.
        startMain();
        // Each screen is checked on one row that opens a screen without a url and one that opens
        // WebActivity. Rows map the same way everywhere: 0 main, 1 news, 2 about, 3 story, 4
        // partners, 5 leaderboard, 6 registration, 7 photo, 8 donate.
        assertRowOpens(MainActivity.class, 1, NewsActivity.class, null);
        assertRowOpens(MainActivity.class, 5, WebActivity.class, SERVICE + "leaderboard.html");
        assertRowOpens(NewsActivity.class, 0, MainActivity.class, null);
        assertRowOpens(NewsActivity.class, 6, WebActivity.class, SERVICE + "registration.html");
        assertRowOpens(AboutActivity.class, 3, StoryActivity.class, null);
        assertRowOpens(AboutActivity.class, 8, WebActivity.class, SERVICE + "donate.html");
        assertRowOpens(StoryActivity.class, 2, AboutActivity.class, null);
        assertRowOpens(StoryActivity.class, 5, WebActivity.class, SERVICE + "leaderboard.html");
        assertRowOpens(PartnersActivity.class, 7, PhotoActivity.class, null);
        assertRowOpens(PartnersActivity.class, 6, WebActivity.class, SERVICE + "registration.html");
        assertRowOpens(PhotoActivity.class, 4, PartnersActivity.class, null);
        assertRowOpens(PhotoActivity.class, 8, WebActivity.class, SERVICE + "donate.html");
        assertRowOpens(WebActivity.class, 1, NewsActivity.class, null);
        assertRowOpens(WebActivity.class, 5, WebActivity.class, SERVICE + "leaderboard.html");
    }

    @Test
    public void homeItemOpensAndClosesTheDrawer() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        DrawerLayout drawerLayout = about.findViewById(R.id.drawer_layout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));

        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // isDrawerOpen reports true only once the drawer has fully opened, so each home press
        // needs a settle before the check.
        settle(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void webScreenLoadsTheUrlItIsGiven() {
        Intent intent = new Intent().putExtra("url", SERVICE + "donate.html");
        // The intent is given to buildActivity, so getIntent inside the activity returns it and
        // afterSetup loads its extra during setup.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView webView = web.findViewById(R.id.webview);
        assertEquals(SERVICE + "donate.html", shadowOf(webView).getLastLoadedUrl());
    }
}
