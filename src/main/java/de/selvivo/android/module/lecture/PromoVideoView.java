/*
 * Activity that plays a lecture's video in landscape from a lecture id passed as an intent extra.
 * onCreate shows a loading dialog and asks LectureService for the lecture. Its callback either
 * sets the VideoView's URI from the lecture's default media or shows a toast and dismisses the
 * dialog. Once the video is prepared, the prepared listener dismisses the dialog and seeks to the
 * saved position. onSaveInstanceState and onRestoreInstanceState carry that position across
 * recreation under the "Position" key.
 */
package de.selvivo.android.module.lecture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import javax.inject.Inject;

public class PromoVideoView extends Activity {
	private VideoView videoView;
	/**
	 * Playback position in milliseconds. It is 0 on a fresh start and is set from the saved state
	 * on restore.
	 */
	private int position = 0;
	private ProgressDialog progressDialog;
	private MediaController mediaControls;


	@Inject
	SelvivoApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promo_video);

		((SelvivoApplication) getApplication()).component().inject(this);

		if (mediaControls == null) {
			mediaControls = new MediaController(PromoVideoView.this);
		}
		videoView = findViewById(R.id.video_view);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.message_loading));
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(android.R.style.Widget_DeviceDefault_Light_ProgressBar);
		// Not cancelable, so it stays on screen until a branch below or onPrepared dismisses it.
		progressDialog.show();

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);

		try {
			// Falls back to 0 when the intent has no "arg_course_uid" extra.
			final int lectureUid = getIntent().getIntExtra("arg_course_uid", 0);
			new LectureService(lecture -> {
						if (lecture != null && lecture.getRequestStatusCode() != null) {
							switch (lecture.getRequestStatusCode()) {
								case CONTENT_ACCESSIBLE:
									// try-with-resources closes the Realm instance once the media
									// URI has been read.
									try (Realm realm = Realm.getDefaultInstance()) {
										Lecture mLecture = Lecture.getLecture(realm, Lecture.getLuid(lectureUid));
										if (mLecture.getDefaultMedia() != null) {
											videoView.setVideoURI(Uri.parse(mLecture.getDefaultMedia().getFile()));
										} else {
                                            new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
                                            progressDialog.dismiss();

                                        }
									}
									break;
								case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
									new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_app_server_blocker));
									progressDialog.dismiss();
									break;
								case NO_CONTENT_ACCESSIBLE:
									new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.message_server_not_accessible));
									progressDialog.dismiss();
									// Only this status closes the activity. The other failure
									// branches leave it open with just a toast.
									finish();
									break;
								default:
									progressDialog.dismiss();
									break;
							}
						} else {
							progressDialog.dismiss();
						}
						// Runs after the switch whatever the status was, so an offline device also
						// gets a no-connection toast, possibly on top of a status toast.
						if(!application.haveNetworkConnection()){
							progressDialog.dismiss();
							new UIMessagesHandler().showToastMessage(getApplicationContext(), getString(R.string.no_internet_connection));
						}
					}
					, PromoVideoView.this, false)
					.execute(lectureUid);
			videoView.setMediaController(mediaControls);
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			e.printStackTrace();
		}

		videoView.requestFocus();

		// Registered after the service call is started, and VideoView notifies it once the URI set
		// in the callback is prepared.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				progressDialog.dismiss();
				videoView.seekTo(position);
				// For example, a fresh start has position 0, so playback begins at once. After a
				// restore with position 42000, the video seeks to 42 s and stays paused.
				if (position == 0) {
					videoView.start();
				} else {
					videoView.pause();
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing so it does not outlive the activity's window.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		position = savedInstanceState.getInt("Position");
		videoView.seekTo(position);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Stores the current playback position under the same "Position" key that
		// onRestoreInstanceState reads, then pauses playback.
		savedInstanceState.putInt("Position", videoView.getCurrentPosition());
		videoView.pause();
	}
}
