/*
 * Runs one photo scan. It asks for camera permission, has the system camera write into a file
 * created here, shows the rotated bitmap on the markup canvas and uploads it on a background
 * thread. Results come back only as EventBus events while the activity sits between onResume and
 * onPause. Recognized text is drawn on the canvas and phrases are kept in a field, and a search
 * result, an empty phrase list or an error each end with a 250 ms wait and a hand-off to
 * ScanSearchResultsActivity. Along the way the progress bar steps through 33, 66 and 100.
 */
package de.selvivo.android.module.bookmatcher;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoResponseEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.service.api.events.TextFromScannedPhotoResponseEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScanPageActivity extends RequestedOrientationActivity {
	
	private static final String LOG_TAG = ScanPageActivity.class.getSimpleName();
	
	/**
	 * Read by dispatchTakePictureIntent for the logged-in user's id; onCreate works with a local
	 * variable of the same name instead.
	 */
	@Inject
	SelvivoApplication application;
	
	@BindView(R.id.photo_result_image_view)
	ImageView photoResultImageView;
	
	@BindView(R.id.progress_bar)
	ProgressBar progressBar;
	
	@BindView(R.id.progress_text_view)
	TextView progressTextView;
	
	@BindView(R.id.scanned_words_surface_view)
	ScannedTextMarkupCanvasView canvasView;
	
	@Inject
	AppSharedPreferences preferences;
	
	/**
	 * Request codes that route answers back: 1 is matched in onActivityResult, 100 in
	 * onRequestPermissionsResult.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
	/**
	 * Serves both as the progress animation length and as the delay before opening the results
	 * screen, so the bar finishes moving before the activity leaves.
	 */
	public static final int PROGRESS_BAR_ANIMATION_DURATION = 250;
	/**
	 * Bar targets for the three stages; updateProgress matches these exact values to pick the
	 * label, so they must stay distinct.
	 */
	private static final int PROGRESS_PREPARING_RESULTS = 100;
	private static final int PROGRESS_ANALYZING = 66;
	private static final int PROGRESS_UPLOADING = 33;
	
	/**
	 * Both are saved and restored across recreation: photoPath is the location used for rotating
	 * and saving the bitmap, photoURI the same file as handed to the camera, the upload and
	 * deletion.
	 */
	private String photoPath;
	private Uri photoURI;
	
	/**
	 * Set in onPhrasesReceived and reused by the later error and search-result handlers; stays
	 * null if no phrases event arrived first.
	 */
	private PhrasesResponse phrasesResponse;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_page);
		ButterKnife.bind(this);
		SelvivoApplication application = (SelvivoApplication) getApplication();
		application.component().inject(this);
		
		setupActionBar();
		// On recreation only the file references are restored, so onActivityResult can still find
		// the photo; the camera flow is started only on first creation.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photo_path");
			photoURI = savedInstanceState.getParcelable("photo_uri");
		} else {
			checkCameraPermission();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photo_path", photoPath);
		outState.putParcelable("photo_uri", photoURI);
	}
	
	/**
	 * The target file is created before launching because the camera writes the picture to the URI
	 * given as EXTRA_OUTPUT. If no app handles the intent, nothing is launched and the activity
	 * stays open; a file creation failure closes it. The user's scan counter goes up as soon as
	 * the camera is started.
	 */
	private void dispatchTakePictureIntent() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Log.d("http", "takePictureIntent.resolveActivity(getPackageManager()):" + takePictureIntent.resolveActivity(getPackageManager()));
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			try {
				// Create the File where the photo should go
				File photoFile = FileUtils.createImageFile(this);
				photoPath = photoFile.getPath();
				photoURI = FileUtils.getUriFromFile(this, photoFile);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
				preferences.increaseScanCounter(application.getLoggedInUser().getUId());
			} catch (IOException ex) {
				ex.printStackTrace();
				// Error occurred while creating the File
				finish();
			}
		}
	}
	
	/**
	 * Starts the camera at once when permission is already granted; otherwise the answer arrives
	 * in onRequestPermissionsResult under code 100.
	 */
	public void checkCameraPermission() {
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			Log.d(LOG_TAG, "Camera permission not granted yet.");
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA},
					MY_PERMISSIONS_REQUEST_CAMERA);
		} else {
			Log.d(LOG_TAG, "Camera permission granted");
			dispatchTakePictureIntent();
		}
	}
	
	/**
	 * Only code 100 is handled: a grant starts the camera, a denial or empty result closes the
	 * activity, and other codes do nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		Log.d("http", "ssion.CAMERA:" + requestCode + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : ""));
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_CAMERA:
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.d("http", "dispatchTakePictureIntent");
					dispatchTakePictureIntent();
				} else {
					// permission denied, exit this activity
					finish();
				}
				return;
			}
		}
	}
	
	/**
	 * Anything but a successful capture closes the activity. The rotated bitmap is built and shown
	 * on the canvas right away. A new thread then saves it to photoPath and starts the upload, in
	 * that order, keeping both off the main thread.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
			Bitmap bitmap = FileUtils.rotateBitmap(photoURI, photoPath);
			canvasView.setOriginalBitmap(bitmap);
			
			//After taking the photo we need it to be displayed
			//By uploading the photo, means sending the actual request to the server, the results are started to be tracked
			updateProgress(PROGRESS_UPLOADING);
			Thread uploadPhotoThread = new Thread(() -> {
				FileUtils.saveBitmap(photoPath, bitmap);
				ApiService.startActionUploadScannedPhotoAndGetPhrases(ScanPageActivity.this, photoURI);
			});
			uploadPhotoThread.start();
		} else {
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.context_search, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * The four subscriber methods receive events only while registered here; each register is
	 * balanced by the unregister in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Moves to stage 66 and marks the text only when the response and its response list are both
	 * non-null; the photo file is deleted either way.
	 */
	@Subscribe
	public void onPhotoUploaded(TextFromScannedPhotoResponseEvent event) {
		//Here we get the scan response with vision api results
		if (event.getScanResponse() != null && event.getScanResponse().getResponses() != null) {
			//Update progress and mark scanned text
			updateProgress(PROGRESS_ANALYZING);
			markScannedText(event.getScanResponse());
		}
		//If the photo is saved we can safely remove it, now we have a bitmap of it
		FileUtils.deletePhoto(this, photoURI);
	}
	
	/**
	 * A null response, null entities or an empty list move the bar to 100 and, after 250 ms, open
	 * the results screen with no search result. With at least one entity the bar also reaches 100,
	 * but the hand-off waits for onSearchResultsReceived.
	 */
	@Subscribe
	public void onPhrasesReceived(PhrasesFromScannedPhotoResponseEvent event) {
		phrasesResponse = event.getPhrasesResponse();
		
		if (phrasesResponse == null || phrasesResponse.getEntities() == null || phrasesResponse.getEntities().size() == 0) {
			Log.d(LOG_TAG, "No results found");
			//If no entities are found we can assume that we don't have anything to search
			updateProgress(PROGRESS_PREPARING_RESULTS);
			Handler handler = new Handler();
			//We give some time to our progress bar to be animated, then we go to the activity with no search results found
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showSearchResults(null, phrasesResponse);
				}
			}, PROGRESS_BAR_ANIMATION_DURATION);
		} else {
			//If at least one entity is received it is assumed that there was at least one phrase received
			updateProgress(PROGRESS_PREPARING_RESULTS);
		}
	}
	
	/**
	 * Even on error the results screen opens after 250 ms, with phrasesResponse null unless a
	 * phrases event came earlier; the photo is deleted too.
	 */
	@Subscribe
	public void onError(PhrasesFromScannedPhotoErrorEvent event) {
		//Handling the case when there was an error received for the phrases request
		updateProgress(PROGRESS_PREPARING_RESULTS);
		Handler handler = new Handler();
		handler.postDelayed(() -> showSearchResults(null, phrasesResponse), PROGRESS_BAR_ANIMATION_DURATION);
		FileUtils.deletePhoto(this, photoURI);
	}
	
	/**
	 * The delayed runnable captures the event, so the result and the stored phrases reach the
	 * results screen together.
	 */
	@Subscribe
	public void onSearchResultsReceived(SearchResultsEvent event) {
		updateProgress(PROGRESS_PREPARING_RESULTS);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showSearchResults(event.getResult(), phrasesResponse);
			}
		}, PROGRESS_BAR_ANIMATION_DURATION);
	}
	
	/**
	 * Finishing here removes the scan screen, so going back from the results does not return to
	 * it.
	 */
	private void showSearchResults(SearchResult searchResult, PhrasesResponse phrases) {
		startActivity(ScanSearchResultsActivity.createIntent(this, searchResult, phrases));
		finish();
	}
	
	
	private void markScannedText(ScanResponse scanResponse) {
		canvasView.setScanResponse(scanResponse);
	}
	
	/**
	 * Animates the progress property from its current value to the target over 250 ms with
	 * deceleration, then sets the stage label: 33 gives the first text, 66 the second, 100 the
	 * third. Any other value moves the bar but keeps the text.
	 */
	public void updateProgress(int progress) {
		ObjectAnimator a = ObjectAnimator.ofInt(progressBar,
				"progress", progress);
		a.setDuration(PROGRESS_BAR_ANIMATION_DURATION);
		a.setInterpolator(new DecelerateInterpolator());
		a.start();
		
		switch (progress) {
			case PROGRESS_UPLOADING:
				progressTextView.setText(getResources().getString(R.string.bookmatcher_progress_1));
				break;
			
			case PROGRESS_ANALYZING:
				progressTextView.setText(getResources().getString(R.string.bookmatcher_progress_2));
				break;
			
			case PROGRESS_PREPARING_RESULTS:
				progressTextView.setText(getResources().getString(R.string.bookmatcher_progress_3));
			
		}
	}
	
	/**
	 * The action bar up arrow is treated as a back press; other items go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return false;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * A null indicator makes the action bar fall back to its default up arrow before up navigation
	 * is enabled.
	 */
	private void setupActionBar() {
		getSupportActionBar().setTitle(getResources().getString(R.string.scan_page_title));
		// updates the actionbar back arrow
		getSupportActionBar().setHomeAsUpIndicator(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
