package cz.dalmenia.teribear.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.StatusInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.hockeyapp.android.CrashManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	DrawerLayout drawerLayout;
	ListView drawerList;
	MainDrawerToggle drawerToggle;

	private CharSequence title;
	private CharSequence drawerTitle;
	private String[] menuTitles;

	ProgressBar progressBar = null;

	/**
	 * Stays null until loadStatistics parses data successfully.
	 */
	StatusInfo statistics = null;

	protected TextView priceInfo = null;
	protected TextView digit0 = null;
	protected TextView digit1 = null;
	protected TextView digit2 = null;
	protected TextView digit3 = null;
	protected TextView digit4 = null;
	protected TextView digit5 = null;
	protected TextView digit6 = null;
	protected TextView digit7 = null;

	/**
	 * A missing laps count gives 0 through optInt. Malformed JSON and a missing or non-numeric
	 * distance reach the catch, which shows a toast on the UI thread and returns null, so callers
	 * must handle null. On success the result is also kept in statistics.
	 */
	StatusInfo loadStatistics(String data) {
		try {
			JSONObject jcontent = new JSONObject(data);
			int lapsOverall = jcontent.optInt("laps_count_overall");
			double distanceOverall = jcontent.getDouble("distance_overall");
			// No key is read for this value, so it is always 0.0.
			double jamesOverall = 0.0;
			return statistics = new StatusInfo(lapsOverall, distanceOverall,
					jamesOverall);
		} catch (JSONException e) {
			runOnUiThread(() -> Toast.makeText(this, getString(R.string.error_download),
					Toast.LENGTH_LONG).show());
		}
		return null;
	}

	/**
	 * Lines are joined without separators, so "{\n}" becomes "{}"; this is harmless for JSON. The
	 * stream is closed here after a successful read.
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

	/**
	 * kilometers holds consecutive leg lengths, and cities_to holds the destination name for each
	 * leg at the same index. Distances past the sum of all legs wrap around as whole laps. It
	 * requires a non-empty kilometers array with a positive sum, otherwise the loop never ends.
	 */
	void updateDistanceInfo(double distance) {
		Resources res = getResources();
		int[] kilometers = res.getIntArray(R.array.kilometers);
		TypedArray citiesTo = res.obtainTypedArray(R.array.cities_to);

		int city = 0;
		int laps = 0;
		int accumulator = 0;
		String info = "";

		// Determine the city
		for (int i = 0; i < kilometers.length; i++) {
			// Example: kilometers {100, 50, 200} and distance 420. The sum 350 does not exceed
			// 420, so laps becomes 1 and 70 remains. Then 100 > 70 gives city 0.
			accumulator += kilometers[i];
			// The comparison is strict, so a distance that lands exactly on a leg end counts as
			// the next leg. With a first leg of 100, a distance of 100 gives city 1.
			if (accumulator > distance) {
				city = i;
				break;
			}
			// The end of the array was reached without passing the distance, so one full lap is
			// counted and the rest is searched again.
			if (i == kilometers.length - 1) {
				laps++;
				distance -= accumulator;
				accumulator = 0;
				// Set to -1 because the loop's i++ restarts the search at the first leg.
				i = -1;
			}
		}

		// Construct info message
		if (laps == 0) {
			// Before the first full lap, an empty cities_to entry leaves info empty and clears the
			// text. After any lap, the entry is always shown.
			if (!citiesTo.getString(city).equals(""))
				info = getString(R.string.text_distance_info) + " "
						+ citiesTo.getString(city) + ".";
		} else {
			// Produces text such as "2× " followed by the second info string and the city.
			info = laps + "\u00d7 " + getString(R.string.text_distance_info2) + " "
					+ citiesTo.getString(city) + ".";
		}

		// Set TextView
		((TextView) findViewById(R.id.textView_distance_info)).setText(info);

		// Recycled only after the last getString, because the TypedArray must not be read after
		// recycling.
		citiesTo.recycle();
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
				.setOnItemClickListener(new MainMenuClick(this));

		// enable ActionBar app icon to behave as action to toggle nav drawer
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("MENU");

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout,
				R.string.app_name, // nav drawer open - description for
									// accessibility
				R.string.app_name // nav drawer close - description for
									// accessibility
		);
		drawerLayout.addDrawerListener(drawerToggle);
	}

	public void findViews() {

		// Find Main screen buttons

		Button bRegister = findViewById(R.id.button_register);
		Button bPhoto = findViewById(R.id.button_photo);
		Button bDonate = findViewById(R.id.button_donate);

		progressBar = findViewById(R.id.progressbar_datafetch);
		priceInfo = findViewById(R.id.textView_price_info);
		digit0 = findViewById(R.id.textView_digit_0);
		digit1 = findViewById(R.id.textView_digit_1);
		digit2 = findViewById(R.id.textView_digit_2);
		digit3 = findViewById(R.id.textView_digit_3);
		digit4 = findViewById(R.id.textView_digit_4);
		digit5 = findViewById(R.id.textView_digit_5);
		digit6 = findViewById(R.id.textView_digit_6);
		digit7 = findViewById(R.id.textView_digit_7);

		// Poplate view
		priceInfo.setText("0 K\u010D");

		// Set buttons listeners

		bRegister.setOnClickListener(new MainRegistrationClickListener(this));
		bPhoto.setOnClickListener(new MainPhotoClickListener(this));
		bDonate.setOnClickListener(new MainDonateClickListener(this));
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check
		// if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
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
		setContentView(R.layout.activity_main);

		// setupDrawer and findViews both need the layout set just above.
		setupDrawer();

		findViews();

		// Connect to JSON data service
		if (isNetworkAvailable()) {
			// The download only starts when a network is connected; otherwise only a toast is
			// shown.
			String url = "https://www.app-service.example/jason/service.json";
			ServiceConfigTask serviceTask = new ServiceConfigTask(this);
			serviceTask.execute(url);
		} else {
			/* Internet connection is not available */
			Toast.makeText(MainActivity.this,
					getString(R.string.error_internet), Toast.LENGTH_LONG)
					.show();
		}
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
