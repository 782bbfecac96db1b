package cz.dalmenia.teribear.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import cz.dalmenia.teribear.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class NavigationTest extends ScreenTestBase {

    /** Clicks a drawer row on the screen and returns what it starts once the drawer settles. */
    private Intent clickRow(Activity screen, int row) {
        ListView drawerList = screen.findViewById(R.id.left_drawer);
        drawerList.performItemClick(null, row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    private void assertRowOpens(Class<? extends Activity> screenClass, int row, Class<?> target, String url) {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        Intent intent = clickRow(screen, row);
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void everyScreensDrawerRowsStartTheirTargets() {
        startMain();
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
        View drawer = about.findViewById(R.id.left_drawer);
        assertEquals(View.GONE, drawer.getVisibility());

        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.GONE, drawer.getVisibility());
    }

    @Test
    public void webScreenLoadsTheUrlItIsGiven() {
        Intent intent = new Intent().putExtra("url", SERVICE + "donate.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView webView = web.findViewById(R.id.webview);
        assertEquals(SERVICE + "donate.html", shadowOf(webView).getLastLoadedUrl());
    }
}
