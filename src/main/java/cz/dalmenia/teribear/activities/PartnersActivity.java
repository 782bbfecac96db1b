package cz.dalmenia.teribear.activities;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.data.Partner;
import cz.dalmenia.teribear.model.AppLinks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.hockeyapp.android.CrashManager;

public class PartnersActivity extends AppCompatActivity {

	DrawerLayout drawerLayout;
	ListView drawerList;
	PartnersDrawerToggle drawerToggle;

	private CharSequence title;
	private CharSequence drawerTitle;
	private String[] menuTitles;

	LinearLayout partnersLayout;
	List<Partner> partners;
	List partnerTypes;
	
	/**
	 * addLogo always appends to the last entry. addRow must therefore run before the first
	 * addLogo, or rows.get(-1) throws IndexOutOfBoundsException.
	 */
	private List<LinearLayout> rows = new ArrayList<LinearLayout>();

	ProgressBar progressBar = null;

	/**
	 * Lines are joined without separators, and the stream is closed here only after a successful
	 * read.
	 */
	String readStream(InputStream is) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String data = "";
		String line;
		while ((line = in.readLine()) != null)
			data += line;
		if (is != null)
			is.close();
		return data;
	}

	void addHeading(String text) {
		TextView heading = new TextView(this);
		heading.setText(text);
		// Padding is in raw pixels, while setTextSize(18) is in sp, so the spacing does not scale
		// with density.
		heading.setPadding(40, 40, 5, 15);
		heading.setTextSize(18);
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		heading.setLayoutParams(layout);
		partnersLayout.addView(heading);
	}

	void addLogo(final String logoUrl, Bitmap logo) {
		ImageView logoImage = new ImageView(this);
		logoImage.setMinimumWidth(290);
		logoImage.setMinimumHeight(290);
		logoImage.setMaxWidth(290);
		logoImage.setMaxHeight(290);
		logoImage.setImageBitmap(logo);
		logoImage.setOnClickListener(new OpenUrlClickListener(this, logoUrl));

		// Logos are never wrapped automatically; a new row exists only when addRow is called.
		rows.get(rows.size() - 1).addView(logoImage);
	}

	/**
	 * Each row is added to partnersLayout in call order, so rows appear top to bottom as they are
	 * created.
	 */
	final void addRow() {
		LinearLayout linearRow = new LinearLayout(getApplicationContext());
		linearRow.setOrientation(LinearLayout.HORIZONTAL);
		linearRow.setPadding(30, 0, 30, 0);
		rows.add(linearRow);
		partnersLayout.addView(linearRow);
	}
	
	private void initHockeyApp() {
		CrashManager.register(this);
	}

	public void setupDrawer() {
		title = drawerTitle = getTitle();
		menuTitles = getResources().getStringArray(R.array.menu_items);

		drawerLayout = findViewById(R.id.drawer_layout);
		drawerList = findViewById(R.id.left_drawer);

		// set a custom shadow that overlays the main content when the drawer
		// opens
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		// set up the drawer's list view with items and click listener

		drawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, menuTitles));
		drawerList
				.setOnItemClickListener(new PartnersDrawerItemListener(this));

		// enable ActionBar app icon to behave as action to toggle nav drawer
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("MENU");

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new PartnersDrawerToggle(this, this, drawerLayout,
				R.string.app_name, // nav drawer open - description for
									// accessibility
				R.string.app_name // nav drawer close - description for
									// accessibility
		);
		drawerLayout.addDrawerListener(drawerToggle);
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
		setContentView(R.layout.activity_partners);

		setupDrawer();

		progressBar = findViewById(R.id.progressbar_datafetch);
		progressBar.setVisibility(View.VISIBLE);

		// Unlike the main and news screens, the request starts without checking for a network
		// first.
		String url = AppLinks.getInstance().getPartnersUrl();
		PartnersLoadTask asyncTask = new PartnersLoadTask(this);
		asyncTask.execute(url);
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
		// Runs on every resume, not only the first.
		initHockeyApp();
	}
}
