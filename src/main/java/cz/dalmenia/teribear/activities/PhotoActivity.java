/*
 * Screen where a runner is looked up, photographed with the camera app and saved as a captioned
 * picture. onCreate builds the drawer and wires four buttons to listener classes that each receive
 * this activity. capturePhoto hands the camera a file path, and onActivityResult starts
 * PhotoBitmapLoadTask when the camera reports success. saveScreenshot draws the photo area into a
 * JPEG whose path notifyGallery then reports. progressBar, photoPath and participant are
 * package-visible so the tasks and listeners in this package can read and set them.
 */
package cz.dalmenia.teribear.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cz.dalmenia.teribear.R;
import cz.dalmenia.teribear.data.Participant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.hockeyapp.android.CrashManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds a runner by number, takes a photo with the camera and saves it with the runner's name and
 * distance.
 */
public class PhotoActivity extends AppCompatActivity {

	/**
	 * Request code passed to the camera in capturePhoto and checked in onActivityResult; results
	 * with any other code are ignored here.
	 */
	static final int REQUEST_TAKE_PHOTO = 1;

	DrawerLayout drawerLayout;
	ListView drawerList;
	PhotoDrawerToggle drawerToggle;

	/**
	 * Null until findViews runs; loadData, onActivityResult and notifyGallery all dereference it,
	 * so findViews must come first in onCreate.
	 */
	ProgressBar progressBar = null;

	/**
	 * The file the camera writes the photo to; set by capturePhoto.
	 */
	String photoPath;

	/**
	 * The runner found by the last search; set by PhotoInfoFetchTask.
	 */
	Participant participant;

	/**
	 * Turns the bitmap by an EXIF orientation of 90, 180 or 270 degrees; any other orientation
	 * returns it as it is.
	 */
	static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		// For 90 or 270 degrees, the new bitmap has width and height swapped, e.g. 4000x3000
		// becomes 3000x4000; filtering is on, and the source bitmap is not recycled here.
		Matrix matrix = new Matrix();
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			matrix.postRotate(90);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			matrix.postRotate(180);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			matrix.postRotate(270);
			break;
		default:
			return bitmap;
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * Returns null when the JSON is malformed or lacks a name or the distance.
	 */
	Participant parseParticipant(String data) {
		try {
			// A missing key, or a distance that cannot be read as a number, also throws
			// JSONException and ends as null.
			JSONObject json = new JSONObject(data);
			return new Participant(json.getString("first_name"),
					json.getString("last_name"), json.getInt("distance"));
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Asks the camera for a photo into the file at photoPath; onActivityResult shows it.
	 */
	public void capturePhoto() {
		// Fixed file name, so each capture overwrites the previous photo in the app's own external
		// pictures folder.
		File photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				"photo.jpg");
		// onActivityResult ignores the returned intent, so this field is where the file's location
		// is kept for later steps.
		photoPath = photo.getAbsolutePath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	public void loadData() {
		progressBar.setVisibility(View.VISIBLE);
		new PhotoTextLoadTask(this).execute();
	}

	/**
	 * Saves a picture of the photo area, the photo with the runner's name and distance, as a JPEG
	 * in the public pictures folder. Returns its path, or null when it cannot be written.
	 */
	String saveScreenshot() {
		View photoArea = findViewById(R.id.layout_photo);
		// Sized to the view's current layout; before the view is measured, its width or height is
		// 0 and createBitmap throws.
		Bitmap screenshot = Bitmap.createBitmap(photoArea.getWidth(),
				photoArea.getHeight(), Bitmap.Config.ARGB_8888);
		photoArea.draw(new Canvas(screenshot));

		File folder = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The mkdirs result is not checked; if the folder still cannot be used, opening the stream
		// throws and the method returns null.
		folder.mkdirs();
		// The millisecond timestamp gives each save its own name, so earlier pictures are not
		// overwritten.
		File file = new File(folder, "run_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 on the 0 to 100 scale.
			screenshot.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			return null;
		}
		return file.getAbsolutePath();
	}

	/**
	 * Tells the gallery about the saved picture, and the user where it is.
	 */
	void notifyGallery(String path) {
		// Hidden first so the spinner stops on both the failure and the success path.
		progressBar.setVisibility(View.GONE);
		if (path == null) {
			Toast.makeText(this, getString(R.string.error_save),
					Toast.LENGTH_LONG).show();
			return;
		}
		// Asks the media scanner to index the new file so it appears in gallery apps.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.fromFile(new File(path))));
		Toast.makeText(this, getString(R.string.text_photo_saved, path),
				Toast.LENGTH_LONG).show();
	}

	private void initHockeyApp() {
		CrashManager.register(this);
	}

	public void setupDrawer() {
		// The row order in this array is what the position numbers in the drawer click listener
		// refer to.
		String[] menuTitles = getResources().getStringArray(R.array.menu_items);

		drawerLayout = findViewById(R.id.drawer_layout);
		drawerList = findViewById(R.id.left_drawer);

		// set a custom shadow that overlays the main content when the drawer
		// opens
		drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		// set up the drawer's list view with items and click listener

		drawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_item, menuTitles));
		drawerList
				.setOnItemClickListener(new PhotoDrawerItemListener(this));

		// enable ActionBar app icon to behave as action to toggle nav drawer
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("MENU");

		// Created last; onPostCreate and onConfigurationChanged both use this field, so
		// setupDrawer must run in onCreate before either.
		drawerToggle = new PhotoDrawerToggle(this, this, drawerLayout,
				R.string.app_name, R.string.app_name);
		// Registered so the toggle receives slide and state callbacks from the layout.
		drawerLayout.addDrawerListener(drawerToggle);
	}

	public void findViews() {
		progressBar = findViewById(R.id.progressbar_datafetch);

		// Each button listener is given this activity as its only argument.
		findViewById(R.id.button_search).setOnClickListener(
				new PhotoSearchClickListener(this));
		findViewById(R.id.button_get_photo).setOnClickListener(
				new PhotoToggleClickListener(this));
		findViewById(R.id.button_retake).setOnClickListener(
				new PhotoBackClickListener(this));
		findViewById(R.id.button_save).setOnClickListener(
				new PhotoLoadClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera shows nothing, and the progress bar stays as it was.
		if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
			progressBar.setVisibility(View.VISIBLE);
			new PhotoBitmapLoadTask(this,
					findViewById(R.id.imageView_photo)).execute();
		}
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
		setContentView(R.layout.activity_photo);

		// Must run here so drawerToggle exists by the time onPostCreate syncs it.
		setupDrawer();

		findViews();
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
		// Registers the crash reporter on every resume, not once in onCreate.
		initHockeyApp();
	}
}
