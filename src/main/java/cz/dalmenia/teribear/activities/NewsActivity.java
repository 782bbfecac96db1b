package cz.dalmenia.teribear.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.model.AppLinks;
import cz.dalmenia.teribear.data.NewsItem;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.hockeyapp.android.CrashManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends AppCompatActivity {

	DrawerLayout drawerLayout;
	ListView drawerList;
	NewsDrawerToggle drawerToggle;

	private CharSequence title;
	private CharSequence drawerTitle;
	private String[] menuTitles;

	private LinearLayout contentLayout;

	ProgressBar progressBar = null;

	/**
	 * Scales by densityDpi / 160. For example, 30 dp at 480 dpi gives 90 px. It uses the system
	 * display metrics rather than the activity's resources, and returns the rounded value as a
	 * float that callers cast to int.
	 */
	public static float dpToPx(float dp) {
		float px = dp
				* ((float) Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
		return Math.round(px);
	}

	/**
	 * Returns a raw List of NewsItem. It requires the "news" array's entries to be objects;
	 * missing headline, text or image keys become "". An empty array gives an empty list.
	 * Malformed JSON and a missing "news" array are caught, which shows a toast on the UI thread
	 * and returns null.
	 */
	List parseNews(String data) {
		try {
			JSONObject jsonData = new JSONObject(data);

			JSONArray jsonArray = jsonData.getJSONArray("news");
			List newsList = new ArrayList();

			for (int i = 0; i < jsonArray.length(); i++) {
				NewsItem news = new NewsItem();
				JSONObject jsonObject = jsonArray.optJSONObject(i);

				String headline = jsonObject.optString("headline");
				String text = jsonObject.optString("text");
				String imageUrl = jsonObject.optString("image");
				
				news.setHeadline(headline);
				news.setText(text);
				news.setImageUrl(imageUrl);

				newsList.add(news);
			}
			return (newsList);
		} catch (JSONException e) {
			runOnUiThread(() -> Toast.makeText(this, R.string.error_download, Toast.LENGTH_LONG)
					.show());
		}
		return null;
	}

	private void initHockeyApp() {
		CrashManager.register(this);
	}

	protected Bitmap decodeSampledBitmap(InputStream is, int reqWidth,
			int reqHeight) {
		// The buffer size matches the mark limit below, so the bounds pass can be rewound within
		// the buffered data.
		BufferedInputStream in = new BufferedInputStream(is, 65536);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Sampling applies only when both requested sizes are positive; otherwise the image
			// decodes at full size.
			if (reqWidth > 0 && reqHeight > 0) {
				// Read only the image size first to compute the sample size
				BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
				boundsOptions.inJustDecodeBounds = true;
				// If the bounds pass reads more than 65536 bytes, the mark is lost and reset()
				// throws. That exception becomes the RuntimeException below.
				in.mark(65536);
				BitmapFactory.decodeStream(in, null, boundsOptions);
				in.reset();

				int imgWidth = boundsOptions.outWidth;
				int imgHeight = boundsOptions.outHeight;

				// Example: a 2000×1500 image requested at 500×500 gives min(4, 3) = 3. An image
				// smaller than the request gives 0, and a failed bounds read gives -1 / n = 0. In
				// both cases the floor of 1 applies.
				options.inSampleSize = Math
						.max(1,
								Math.min(imgWidth
										/ reqWidth,
										imgHeight
												/ reqHeight));
			}
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// IOException from reset or decoding is rethrown unchecked, so callers get no null for
			// I/O failures.
			throw new RuntimeException(e);
		} finally {
			try {
				// Closing the buffered wrapper also closes the caller's stream, so is must not be
				// reused.
				in.close();
			} catch (IOException ignore) {
			}
		}
	}

	/**
	 * Each call adds a strings decoration followed by one card, so the decoration also sits above
	 * the first card.
	 */
	public void addNewsCard(int id, NewsItem ni) {

		// Add strings image element between news items
		ImageView strings = new ImageView(NewsActivity.this);
		LinearLayout.LayoutParams stringsLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Negative 30 dp margins pull the decoration over the neighbouring cards.
		stringsLayout.setMargins(0, -(int) dpToPx(30), 0, -(int) dpToPx(30));
		stringsLayout.gravity = Gravity.CENTER;
		strings.setLayoutParams(stringsLayout);
		strings.setImageDrawable(getResources().getDrawable(
				R.drawable.strings));
		// setElevation exists only from API 21. On older versions the decoration relies on drawing
		// order alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			strings.setElevation(10);
		}
		contentLayout.addView(strings);

		LinearLayout linear = new LinearLayout(getApplicationContext());
		linear.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layout.setMargins((int) dpToPx(10), (int) dpToPx(10), (int) dpToPx(10), (int) dpToPx(10));
		layout.gravity = Gravity.CENTER;
		linear.setLayoutParams(layout);
		linear.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.white_rectangle));

		// Create headline image element
		ImageView headline_image = new ImageView(getApplicationContext());
		headline_image.setImageBitmap(ni.getImage());
		LinearLayout.LayoutParams headline_image_layout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		headline_image_layout.setMargins((int) dpToPx(30), (int) dpToPx(50),
				(int) dpToPx(30), (int) dpToPx(30));

		headline_image_layout.gravity = Gravity.CENTER;
		headline_image.setLayoutParams(headline_image_layout);
		linear.addView(headline_image);

		// Add headline element
		TextView headline = new TextView(getApplicationContext());
		headline.setText(ni.getHeadline());
		headline.setTextColor(Color.parseColor("#1F676B"));
		headline.setTypeface(headline.getTypeface(), Typeface.BOLD);
		headline.setGravity(Gravity.CENTER_HORIZONTAL);
		headline.setPadding((int) dpToPx(20), (int) dpToPx(10), (int) dpToPx(20), (int) dpToPx(10));
		linear.addView(headline);

		// Format url links
		TextView content = new TextView(this);
		content.setText(ni.getText());
		// addLinks works on the current text, so it must follow setText. The links are clickable
		// only once LinkMovementMethod is set.
		Linkify.addLinks(content, Linkify.WEB_URLS);
		content.setMovementMethod(LinkMovementMethod.getInstance());
		content.setTextColor(Color.parseColor("#878787"));

		// Add text element
		content.setGravity(Gravity.CENTER_HORIZONTAL);
		content.setPadding((int) dpToPx(20), (int) dpToPx(10), (int) dpToPx(20), (int) dpToPx(50));
		linear.addView(content);

		contentLayout.addView(linear);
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
				.setOnItemClickListener(new NewsDrawerItemClick(this));

		// enable ActionBar app icon to behave as action to toggle nav drawer
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("MENU");

		// ActionBarDrawerToggle ties together the the proper interactions
		// between the sliding drawer and the action bar app icon
		drawerToggle = new NewsDrawerToggle(this, this, drawerLayout,
				R.string.app_name, // nav drawer open - description for
									// accessibility
				R.string.app_name // nav drawer close - description for
									// accessibility
		);
		drawerLayout.addDrawerListener(drawerToggle);
	}

	public void findViews() {
		progressBar = findViewById(R.id.progressbar_datafetch);
		progressBar.setVisibility(View.VISIBLE);

		// Must be set before addNewsCard is called, since every card is added to it.
		contentLayout = findViewById(R.id.linearlayout_news_main);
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
		setContentView(R.layout.activity_news);

		setupDrawer();

		findViews();

		if (isNetworkAvailable()) {
			// The news request only starts when a network is connected; otherwise only a toast is
			// shown.
			String url = AppLinks.getInstance().getNewsUrl();
			NewsLoadTask asyncTask = new NewsLoadTask(this);
			asyncTask.execute(url);
		} else {
			/* Internet connection is not available */
			Toast.makeText(NewsActivity.this,
					R.string.error_internet, Toast.LENGTH_LONG)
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
