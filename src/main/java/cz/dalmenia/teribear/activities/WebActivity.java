/*
 * Shows one web page inside the app's drawer layout. onCreate inflates activity_web, setupDrawer
 * builds the drawer from menu_items with WebMenuListener and WebDrawerToggle, and afterSetup loads
 * the page named by the intent's "url" extra into the webview. Starters such as the photo drawer
 * runnables and the main screen's buttons put an AppLinks link into that extra. The toggle then
 * receives configuration changes, home presses and the sync in onPostCreate, and each resume
 * registers HockeyApp's CrashManager.
 */
package cz.dalmenia.teribear.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cz.dalmenia.teribear.R;

import net.hockeyapp.android.CrashManager;

/**
 * Shows the page given as the "url" extra, with the drawer. The toggle is created in setupDrawer,
 * so every lifecycle override below relies on onCreate having run first.
 */
public class WebActivity extends AppCompatActivity {

	/**
	 * These fields are package-private so drawer helpers in this package can reach them. They are
	 * assigned in setupDrawer and stay null before onCreate.
	 */
	DrawerLayout drawerLayout;
	ListView drawerList;
	WebDrawerToggle drawerToggle;

	private CharSequence title;
	private CharSequence drawerTitle;
	private String[] menuTitles;

	private void initHockeyApp() {
		CrashManager.register(this);
	}

	public void setupDrawer() {
		// Both titles start as the activity title, and neither is changed in this class.
		title = drawerTitle = getTitle();
		// Row positions follow this array, and the same rows are used on every screen, 5 for the
		// leaderboard for example.
		menuTitles = getResources().getStringArray(R.array.menu_items);

		drawerLayout = findViewById(R.id.drawer_layout);
		drawerList = findViewById(R.id.left_drawer);

		// set a custom shadow that overlays the main content when the drawer
		// opens
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		// set up the drawer's list view with items and click listener

		drawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, menuTitles));
		// In NavigationTest, row 5 on a web screen starts a new WebActivity on the leaderboard
		// link, so the new screen is stacked on this one rather than reusing it.
		drawerList
				.setOnItemClickListener(new WebMenuListener(this));

		// enable ActionBar app icon to behave as action to toggle nav drawer
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("MENU");

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new WebDrawerToggle(this, this, drawerLayout,
				R.string.app_name, // nav drawer open - description for
									// accessibility
				R.string.app_name // nav drawer close - description for
									// accessibility
		);
		// Without this registration the toggle would not see the drawer's slide events, and the
		// home icon would drift from the drawer's state.
		drawerLayout.addDrawerListener(drawerToggle);
	}

	public void afterSetup() {
		// The view is looked up after setContentView, which inflated activity_web.
		WebView webView = findViewById(R.id.webview);
		// Links followed on the page open in this view, not in a browser.
		webView.setWebViewClient(new WebViewClient());
		// getStringExtra gives null when the starter set no "url" extra. Every starter shown here
		// sets it from AppLinks, whose links are themselves null until set.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggls
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		// Must follow setContentView, because it looks up drawer_layout and left_drawer in the
		// inflated layout.
		setupDrawer();
		// Loads the page; it runs last, once the drawer already exists.
		afterSetup();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
		// true, then it has handled the app icon touch event
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occured.
		drawerToggle.syncState();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so it repeats each time the screen returns.
		initHockeyApp();
	}
}
