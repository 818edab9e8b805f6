/*
 * A playback-control overlay that adds itself to an anchor ViewGroup while shown and removes
 * itself when hidden, passing every user action to an IVideoPlayerControl. setMediaPlayer must be
 * called first because it creates the message handler, and setAnchorView must follow because it
 * inflates the layout and wires the controls; show and hide then attach and detach this view.
 * While the overlay is visible, a SHOW_PROGRESS message loop refreshes the seek bar and time
 * labels about once per playback second, and a delayed FADE_OUT message hides the overlay after a
 * timeout. App preferences hold the subtitle language, the CC index and a per-user quiz on/off
 * flag, and these survive between sessions.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.model.Caption;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.player.IVideoPlayerControl;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoControllerView extends FrameLayout {

    private static final String LOG_TAG = VideoControllerView.class.getSimpleName();
    /**
     * Matches runs of digits and dots; getSpeed uses it to pull the number out of a speed label
     * such as "1.25x".
     */
    private final String PATTERN_NUMBER = "[0-9.]+";
    /**
     * Captures the text inside the first pair of parentheses of a quality label;
     * updateQualitySwitch shows that capture on the button.
     */
    private final String PATTERN_QUALITY = "\\((.*?)\\)";
    /**
     * The SPEED_* values are compared with the speed button's current text, so the click cycle
     * only advances when the displayed string resources match them exactly.
     */
    private final String SPEED_1 = "1x";
    private final String SPEED_1_25 = "1.25x";
    private final String SPEED_1_50 = "1.5x";
    private final String SPEED_1_75 = "1.75x";
    private final String SPEED_2 = "2x";
    private final int REPLAY_BACKWARD = 10;

    /**
     * Default time, in milliseconds, that the overlay stays up after an interaction before
     * FADE_OUT hides it; each interaction restarts this timer.
     */
    private static final int TIMEOUT_OVERLAY_MS = 5000;
    private static final int FADE_OUT = 1;

    private static final int SHOW_PROGRESS = 2;

    SelvivoApplication application;

    AppSharedPreferences appSharedPreferences;

    private View rootView;

    private List<Media> mediaList;

    private Button subtitleSwitchButton;

    private Spinner subtitlesSpinner;

    private Button speedRateButton;

    private Button qualitySwitchButton;

    private Button quizPopupButton;

    private ImageView fullscreenButton;

    private ImageView actionButton;

    private SeekBar seekBarProgress;

    private ProgressBar buffer;

    private TextView endTimeTextView;

    private TextView currentTimeTextView;

    StringBuilder formatBuilder;

    private Formatter formatter;

    /**
     * True while this view is attached to anchorView; it keeps show from adding the view twice,
     * and the progress loop stops when it goes false.
     */
    private boolean isShowingOverlay;

    private boolean isSubtitleDropdownVisible;

    /**
     * True while the user drags the thumb; setProgress then returns 0 without touching widgets,
     * and the progress loop is not rescheduled.
     */
    private boolean isSeekBarDragging;
    /**
     * When true, the no-argument show() does nothing; show(int) ignores this flag.
     */
    private boolean hideState;

    private Handler messagesHandler;

    private IVideoPlayerControl mediaPlayerController;

    private ViewGroup anchorView;

    /**
     * Runs on the looper of the thread that creates it in setMediaPlayer, and turns FADE_OUT and
     * SHOW_PROGRESS codes into hide() and progress refreshes.
     */
    private static class MessageHandler extends Handler {

        private final VideoControllerView view;

        MessageHandler(VideoControllerView view) {
            this.view = view;
        }

        @Override
        public void handleMessage(Message msg) {
            // view is set once in the constructor; the controller check makes messages still
            // queued after setMediaPlayer(null) do nothing.
            if (view == null || view.mediaPlayerController == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case FADE_OUT:
                    view.hide();
                    break;
                case SHOW_PROGRESS:
                    try {
                        pos = view.setProgress();
                        if (!view.isSeekBarDragging && view.isShowingOverlay && view.mediaPlayerController
                                .isPlaying()) {
                            // Schedules the next refresh at the next whole second of playback,
                            // e.g. pos = 12340 gives a delay of 1000 - 340 = 660 ms. The loop ends
                            // once the user is dragging, the overlay is hidden or playback is
                            // paused, and show or a finished drag starts it again.
                            msg = obtainMessage(SHOW_PROGRESS);
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                    } catch (Exception e) {
                        // Any failure in setProgress or isPlaying is only logged, and the loop is
                        // then not rescheduled.
                        Log.d(LOG_TAG, "Can not updateCourseChildren progressView");
                    }
                    break;
            }
        }
    }

    /**
     * Nothing is inflated here; setMediaPlayer and setAnchorView must run before any show or
     * control method.
     */
    public VideoControllerView(Context context, SelvivoApplication application, AppSharedPreferences appSharedPreferences) {
        super(context);
        this.application = application;
        this.appSharedPreferences = appSharedPreferences;
    }

    /**
     * Toggles playback and restarts the fade timer, so the overlay stays up for another
     * TIMEOUT_OVERLAY_MS after each tap.
     */
    private final View.OnClickListener pauseListener = view -> {
        doPauseResume();
        show(TIMEOUT_OVERLAY_MS);
    };

    private final View.OnClickListener fullscreenListener = view -> {
        doToggleFullscreen();
        show(TIMEOUT_OVERLAY_MS);
    };

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        // Target position in milliseconds, carried from the drag start, through each user move, to
        // the release.
        private long playerPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
            if (mediaPlayerController == null || !fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            long duration = mediaPlayerController.getDuration();
            // The bar's range is 0..1000 (set in initControllerView), so progress is a per-mille
            // of duration. For example, duration 600000 and progress 250 give 150000 ms, shown as
            // "02:30"; long arithmetic keeps the product from overflowing int.
            playerPosition = (duration * progress) / 1000L;
            currentTimeTextView.setText(stringForTime((int) playerPosition));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the overlay up for an hour (3,600,000 ms) during the drag; onStopTrackingTouch
            // then shortens the timeout again.
            show(3600000);
            if (mediaPlayerController != null) {
                playerPosition = mediaPlayerController.getCurrentPosition();
            }
            isSeekBarDragging = true;
            // Stops the periodic refresh so the thumb and the current-time label are not pulled
            // back to the playing position mid-drag.
            messagesHandler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarDragging = false;
            if (mediaPlayerController != null) {
                // The seek only happens on release; the position comes from the last user-driven
                // progress change, or the playback position when the touch began.
                mediaPlayerController.seekTo((int) playerPosition);
                // Restarts the progress loop right away so the labels reflect the new position.
                messagesHandler.sendEmptyMessage(SHOW_PROGRESS);
            }
            show(TIMEOUT_OVERLAY_MS);
        }
    };

    /**
     * Requires a non-null controller; a tap before setMediaPlayer would throw.
     */
    private void doPauseResume() {
        if (mediaPlayerController.isPlaying()) {
            mediaPlayerController.pause();
        } else {
            mediaPlayerController.play();
        }
    }

    private void doToggleFullscreen() {
        mediaPlayerController.toggleFullScreen();
    }

    /**
     * The last match in the text wins, e.g. "1.25x" gives 1.25; text with no digits gives 1f. A
     * match that is not a valid float, such as a lone ".", makes Float.valueOf throw
     * NumberFormatException.
     */
    private float getSpeed(String rate) {
        Pattern pattern = Pattern.compile(PATTERN_NUMBER);
        Matcher matcher = pattern.matcher(rate);
        float speed = 1f;
        while (matcher.find()) {
            speed = Float.valueOf(matcher.group());
        }
        return speed;
    }

    private void initControllerView(View rootView) {

        actionButton = rootView.findViewById(R.id.pause);
        actionButton.setOnClickListener(pauseListener);
        fullscreenButton = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.fullscreen);
        fullscreenButton.setOnClickListener(fullscreenListener);
        seekBarProgress = rootView.findViewById(de.selvivo.android.SelvivoMed.R.id.controller_seekbar);
        seekBarProgress.setOnSeekBarChangeListener(seekListener);
        // The 0..1000 scale is shared by setProgress and onProgressChanged; changing it means
        // changing both conversions.
        seekBarProgress.setMax(1000);
        endTimeTextView = rootView.findViewById(R.id.time);
        currentTimeTextView = rootView.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, and stringForTime empties the builder before
        // each use.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        buffer = rootView.findViewById(R.id.progressbar_buffer);
        quizPopupButton = rootView.findViewById(R.id.action_switch_quiz_popup_state);


        // Flips the per-user quiz flag, which is read here with default false, then recolors the
        // button and confirms the change with a toast. Needs a logged-in user; getUId is called on
        // the returned user without a check.
        quizPopupButton.setOnClickListener(view -> {
            User user = application.getLoggedInUser();
            if (appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), false)) {
                quizPopupButton.setTextColor(getResources().getColor(R.color.raccoon_0));
                appSharedPreferences.writePreference(Constants
                        .GetQuizActiveState(user.getUId()), false);
                Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_off), Toast.LENGTH_SHORT).show();
            } else {
                quizPopupButton.setTextColor(getResources().getColor(R.color.application));
                appSharedPreferences.writePreference(Constants
                        .GetQuizActiveState(user.getUId()), true);
                Toast.makeText(getContext(), getResources().getString(R.string.label_quiz_on), Toast.LENGTH_SHORT).show();
            }
        });

        qualitySwitchButton = rootView.findViewById(R.id.action_quality_change);
        // A tap on the overlay's background dismisses it at once.
        rootView.setOnClickListener(view -> hide());

        // Asks the controller to jump back by REPLAY_BACKWARD, then restarts the fade timer.
        rootView.findViewById(R.id.action_replay_backward).setOnClickListener(view -> {
            mediaPlayerController.replayBackward(REPLAY_BACKWARD);
            show(TIMEOUT_OVERLAY_MS);
        });
    }

    /**
     * This method displays a dialog for choosing one of the available media qualities.
     */
    private void showQualitySwitchOptions() {
        // Index of the last media flagged selected; stays 0 when none is selected, so the first
        // entry is pre-checked.
        List<String> labels = new ArrayList<>();
        int selectedQuality = 0;
        for (int i = 0; i < mediaList.size(); i++) {
            labels.add(mediaList.get(i).getLabel());
            if (mediaList.get(i).isSelected()) {
                selectedQuality = i;
            }
        }

        CharSequence[] qualityOptions = new CharSequence[labels.size()];

        for (int i = 0; i < labels.size(); i++) {
            qualityOptions[i] = labels.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.title_video_quality));
        // The index is read from the dialog's checked position. Picking the quality that is
        // already selected only closes the dialog.
        builder.setSingleChoiceItems(qualityOptions, selectedQuality, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            AlertDialog alert = (AlertDialog) dialogInterface;
            Media selectedMedia = mediaList.get(alert.getListView().getCheckedItemPosition());
            if (!selectedMedia.isSelected()) {
                mediaPlayerController.switchQualityTo(selectedMedia);
                // The selected flags are changed inside a write transaction on the default Realm,
                // which try-with-resources closes, so exactly the picked media ends up selected.
                // updateQualitySwitch then relabels the button from those flags.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        for (Media media : mediaList) {
                            media.setSelected(false);
                        }
                        selectedMedia.setSelected(true);
                    });
                }
                updateQualitySwitch(mediaList);
            }
        });
        builder.setPositiveButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Formats milliseconds as H:MM:SS when there is at least one hour and as MM:SS otherwise, e.g.
     * 3725000 gives "1:02:05" and 125000 gives "02:05". Negative input such as -1500 gives
     * "00:00".
     */
    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The builder must be emptied first, because the Formatter appends and would otherwise
        // return the previous time joined to the new one.
        formatBuilder.setLength(0);
        if (minutes < 0 || seconds < 0) {
            return "00:00";
        }
        return hours > 0 ?
               formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
               formatter.format("%02d:%02d", minutes, seconds).toString();

    }

    /**
     * Modify the selected media quality label  from mediaList to show only the resolution part
     * (eg. in "P463 (640x360)" label the resolution is "640x360" which is shown to the client.
     *
     * @param mediaList list of media to parse
     */
    private void updateQualitySwitch(List<Media> mediaList) {
        // A label without parentheses is shown whole. If several media are selected, the last one
        // sets the text; if none is, the button text stays as it was.
        Matcher matcher;
        for (Media media : mediaList) {
            if (media.isSelected()) {
                matcher = Pattern.compile(PATTERN_QUALITY).matcher(media.getLabel());
                if (matcher.find()) {
                    qualitySwitchButton.setText(matcher.group(1));
                } else {
                    qualitySwitchButton.setText(media.getLabel());
                }
            }
        }
    }

    /**
     * Reveals and wires the quality button only when the controller allows switching; otherwise
     * the button's visibility is left as it is.
     */
    public void enableQualitiesSwitch() {
        Log.d("http", "mediaPlayerController.isQualitySwitchEnabled():" + mediaPlayerController
                .isQualitySwitchEnabled());
        if (mediaPlayerController.isQualitySwitchEnabled()) {
            qualitySwitchButton.setVisibility(View.VISIBLE);
            qualitySwitchButton.setOnClickListener(v -> showQualitySwitchOptions());
        }
    }

    public float getRate() {
        // Reads the rate back from the button's text and returns 1 when initPlayerSpeedButton
        // never created the button.
        return speedRateButton != null ? getSpeed(speedRateButton.getText().toString()) : 1;
    }

    /**
     * Both arguments are ignored; the result is the CC index stored in preferences.
     */
    public int getSubtitlePosition(List<Caption> captions, String language) {
        return appSharedPreferences.getCcIndex();
    }

    /**
     * Hiding video controls if it's shown
     */
    public void hide() {
        // Removing the view also ends the progress loop, while a pending FADE_OUT stays queued and
        // later calls hide again. An IllegalArgumentException is logged, and the flag is cleared
        // in any case.
        try {
            anchorView.removeView(this);
            messagesHandler.removeMessages(SHOW_PROGRESS);
        } catch (IllegalArgumentException ex) {
            Log.e(LOG_TAG, "Media controller is already removed.", ex);
        }
        isShowingOverlay = false;
    }

    public void hidePlayerState() {
        actionButton.setVisibility(View.GONE);
    }

    public void hideQualitySwitchButton() {
        qualitySwitchButton.setVisibility(View.GONE);
    }

    /**
     * Runs its setup only once, guarded by the null check. Each tap advances 1x → 1.25x → 1.5x →
     * 1.75x → 2x → 1x by matching the current button text; text that matches none of these leaves
     * the rate unchanged.
     */
    public void initPlayerSpeedButton() {
        if (mediaPlayerController.isPlayerSpeedEnabled() && speedRateButton == null) {
            speedRateButton = rootView.findViewById(R.id.action_player_rate);
            speedRateButton.setVisibility(View.VISIBLE);
            speedRateButton.setOnClickListener(view -> {
                String rateButtonText = speedRateButton.getText().toString();
                switch (rateButtonText) {
                    case SPEED_1:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                        mediaPlayerController.setSpeedRate(1.25f);
                        break;
                    case SPEED_1_25:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                        mediaPlayerController.setSpeedRate(1.5f);
                        break;
                    case SPEED_1_50:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                        mediaPlayerController.setSpeedRate(1.75f);
                        break;
                    case SPEED_1_75:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                        mediaPlayerController.setSpeedRate(2.0f);
                        break;
                    case SPEED_2:
                        speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                        mediaPlayerController.setSpeedRate(1.0f);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Sets up the subtitle control only once, guarded by the null check. With no captions it shows
     * a single on/off button; with captions it shows a spinner. When the controller disables
     * subtitles, both widgets are hidden.
     */
    public void initSubtitlesSwitch() {

        if (mediaPlayerController.isSubtitlesSwitchEnabled()) {

            if (subtitleSwitchButton == null) {
                final boolean isSubtitlesEnabled = appSharedPreferences.isSubtitlesEnabled();

                subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
                subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);

                List<Caption> subtitleList = mediaPlayerController.getSubtitles();

                if (subtitleList == null || mediaPlayerController.getSubtitles().size() <= 0) {
                    // hiding spinner and showing button
                    subtitlesSpinner.setVisibility(View.GONE);
                    subtitleSwitchButton.setVisibility(View.VISIBLE);

                    if (isSubtitlesEnabled) {
                        // showing enabled subtitles
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                    } else {
                        subtitleSwitchButton.setTextColor(getResources().getColor(R.color.raccoon_0));
                    }

                    // In single-button mode the track index passed to the player is always 1.
                    mediaPlayerController.showSubtitles(isSubtitlesEnabled, 1);
                    subtitleSwitchButton.setOnClickListener(view -> {
                        // The preference is read on every tap instead of using the value captured
                        // at setup, so each tap flips the current state; a stored language is kept
                        // when turning on and cleared when turning off.
                        final boolean isSubtitlesEnabledNow = appSharedPreferences.isSubtitlesEnabled();
                        if (isSubtitlesEnabledNow) {
                            appSharedPreferences.setSubtitleLanguage(null);
                        } else if (mediaPlayerController.getSubtitles() != null
                                && !mediaPlayerController.getSubtitles().isEmpty()) {
                            appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles()
                                                                                          .get(0).getLanguageCode());
                        }

                        if (!isSubtitlesEnabledNow) {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.application));
                            Toast.makeText(getContext(), R.string.player_subtitles_on_message, Toast.LENGTH_LONG).show();
                        } else {
                            subtitleSwitchButton.setTextColor(getResources().getColor(R.color.raccoon_0));
                            Toast.makeText(getContext(), R.string.player_subtitles_off_message, Toast.LENGTH_LONG).show();
                        }

                        mediaPlayerController.showSubtitles(!isSubtitlesEnabledNow, 1);
                    });

                } else {
                    // hiding button and show spinner
                    subtitleSwitchButton.setVisibility(View.GONE);
                    subtitlesSpinner.setVisibility(View.VISIBLE);
                    // From here on, spinner position 0 means subtitles off, and position p maps to
                    // caption p - 1 of the controller's list.
                    CcSpinnerAdapter ccSpinnerAdapter = new CcSpinnerAdapter(getContext(), mediaPlayerController.getSubtitles());

                    String selectedLanguage = appSharedPreferences.getSubtitleLanguage();
                    subtitlesSpinner.setAdapter(ccSpinnerAdapter);
                    int subtitlePosition = 0;
                    if (selectedLanguage != null) {
                        // The stored CC index is used only when a language is saved; otherwise the
                        // spinner starts at position 0, off.
                        subtitlePosition = getSubtitlePosition(mediaPlayerController.getSubtitles(), selectedLanguage);
                    }
                    subtitlesSpinner.setSelection(Integer.MIN_VALUE, false);
                    // Touching the spinner extends the overlay to 3,600,000 ms so it does not fade
                    // while the dropdown is open; returning false lets the spinner handle the
                    // touch.
                    this.subtitlesSpinner.setOnTouchListener((v, event) -> {
                        show(360 * 10000);
                        return false;
                    });

                    subtitlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Any selection hides the overlay, including a selection made by code.
                            hide();
                            if (position != 0) {
                                mediaPlayerController.showSubtitles(true, position);
                                ((TextView) view).setText(R.string.player_subtitles_multiple);
                                ((TextView) view).setTextColor(getResources().getColor(R.color.application));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.application));
                                }

                                // Saves the language code of the chosen caption, which is the
                                // entry before it in the list because position 0 is off.
                                appSharedPreferences.setSubtitleLanguage(mediaPlayerController.getSubtitles()
                                                                                              .get(position - 1)
                                                                                              .getLanguageCode());
                            } else {
                                mediaPlayerController.showSubtitles(false, position);
                                ((TextView) view).setText(R.string.player_subtitles_multiple);
                                ((TextView) view).setTextColor(getResources().getColor(R.color.raccoon_0));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    subtitlesSpinner.setBackgroundTintList(getContext().getResources().getColorStateList(R.color.raccoon_0));
                                }

                                appSharedPreferences.setSubtitleLanguage(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            hide();
                        }
                    });

                    // Applies the restored position, then calls showSubtitles directly so the
                    // player matches it even if the listener does not fire.
                    subtitlesSpinner.setSelection(subtitlePosition);
                    mediaPlayerController.showSubtitles(subtitlePosition != 0, subtitlePosition);
                }

            }

        } else {
            subtitleSwitchButton = rootView.findViewById(R.id.action_subtitles_on_off);
            subtitleSwitchButton.setVisibility(View.GONE);
            subtitlesSpinner = rootView.findViewById(R.id.action_subtitles_choose);
            subtitlesSpinner.setVisibility(View.GONE);
        }
    }

    public boolean isHideState() {
        return hideState;
    }

    protected View makeVideoControllerView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing anchorView with false gives the layout the parent's layout params without
        // attaching it; setAnchorView adds it to this frame.
        rootView = inflater.inflate(R.layout.media_controller, anchorView, false);
        initControllerView(rootView);
        return rootView;
    }

    /**
     * Must run before show, because show adds this view to anchorView. Each call drops the old
     * controls and inflates and rewires a new set.
     */
    public void setAnchorView(ViewGroup view) {
        anchorView = view;
        removeAllViews();
        View controllerView = makeVideoControllerView();
        addView(controllerView);
    }

    public void setHiddenState(boolean hideState) {
        this.hideState = hideState;
    }

    /**
     * The handler is created only for a non-null player; a later setMediaPlayer(null) keeps the
     * existing handler, whose messages are then ignored.
     */
    public void setMediaPlayer(IVideoPlayerControl player) {
        this.mediaPlayerController = player;

        if (player != null) {
            messagesHandler = new MessageHandler(this);
        }
    }

    public void setPlayingMode(boolean isPlaying) {
        if (isPlaying) {
            actionButton.setImageResource(R.drawable.ic_pause);
        } else {
            actionButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Returns the playback position in ms, or 0 with no player or during a drag. For example,
     * position 90000 and duration 360000 give progress 250, end label "-04:30" and current
     * "01:30".
     */
    public int setProgress() {

        int position = 0;
        if (mediaPlayerController == null || isSeekBarDragging) {
            return position;
        }

        try {
            position = mediaPlayerController.getCurrentPosition();
            int duration = mediaPlayerController.getDuration();

            if (seekBarProgress != null && duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBarProgress.setProgress((int) pos);
            }

            if (endTimeTextView != null) {
                // The remaining time is shown with a leading minus; a negative difference still
                // formats as "00:00".
                endTimeTextView.setText("-" + stringForTime(duration - position));
            }

            if (currentTimeTextView != null) {
                currentTimeTextView.setText(stringForTime(position));
            }

        } catch (IllegalStateException ex) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", ex);
        } catch (NullPointerException ex) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", ex);
        }

        return position;
    }

    /**
     * Also accepts "1.0x" and "2.0x", and ignores unknown text. Needs speedRateButton from
     * initPlayerSpeedButton, since the button is used without a null check.
     */
    public void setRate(String rateButtonText) {
        Log.d(LOG_TAG, "rateButtonText" + rateButtonText);
        switch (rateButtonText) {
            case SPEED_1:
            case "1.0x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_1));
                mediaPlayerController.setSpeedRate(1.0f);
                break;
            case SPEED_2:
            case "2.0x":
                speedRateButton.setText(getResources().getString(R.string.player_rate_2));
                mediaPlayerController.setSpeedRate(2.0f);
                break;
            case SPEED_1_50:
                speedRateButton.setText(getResources().getString(R.string.player_rate_150));
                mediaPlayerController.setSpeedRate(1.5f);
                break;
            case SPEED_1_25:
                speedRateButton.setText(getResources().getString(R.string.player_rate_125));
                mediaPlayerController.setSpeedRate(1.25f);
                break;
            case SPEED_1_75:
                speedRateButton.setText(getResources().getString(R.string.player_rate_175));
                mediaPlayerController.setSpeedRate(1.75f);
                break;
            default:
                break;
        }
    }

    /**
     * Honors hideState; callers that must show the overlay regardless use show(int).
     */
    public void show() {
        if (!isHideState()) {
            show(TIMEOUT_OVERLAY_MS);
        }
    }

    /**
     * Attaches the overlay if needed, refreshes progress at once and starts the update loop.
     * Errors from a missing handler or anchor are logged.
     */
    public void show(int timeout) {
        try {
            if (!isShowingOverlay) {
                setProgress();
                anchorView.addView(this);
                isShowingOverlay = true;
            }
            messagesHandler.sendEmptyMessage(SHOW_PROGRESS);

            Message msg = messagesHandler.obtainMessage(FADE_OUT);
            // A timeout of 0 schedules no fade, but it also leaves an earlier pending FADE_OUT in
            // place.
            if (timeout != 0) {
                messagesHandler.removeMessages(FADE_OUT);
                messagesHandler.sendMessageDelayed(msg, timeout);
            }
        } catch (IllegalStateException ex) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", ex);
        } catch (NullPointerException ex) {
            Log.e(LOG_TAG, "Error has occur while isShowingOverlay the video controller surface. Ex: ", ex);
        }


    }

    public void showPlayerState() {
        actionButton.setVisibility(View.VISIBLE);
    }


    public void showQuizPopupButton() {


        User user = application.getLoggedInUser();
        int color;
        // The default here is true and is written back, so a user with no stored value is treated
        // as on, and the quiz toggle, which reads with default false, then sees on.
        if (appSharedPreferences.getBoolean(Constants.GetQuizActiveState(user.getUId()), true)) {
            appSharedPreferences.writePreference(Constants
                    .GetQuizActiveState(user.getUId()), true);
            color = getResources().getColor(R.color.application);
        } else {
            color = getResources().getColor(R.color.raccoon_0);
        }
        quizPopupButton.setVisibility(View.VISIBLE);
        quizPopupButton.setTextColor(color);
    }

    /**
     * The percentage goes straight to the buffer bar, which keeps the maximum set in its layout.
     */
    public void updateBufferProgressBar(int percent) {
        if (buffer != null) {
            buffer.setProgress(percent);
        }
    }

    /**
     * Sets the icon from the controller's current state, so call it after each fullscreen change.
     */
    public void updateFullScreen() {
        if (mediaPlayerController.isFullScreen()) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_24px);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_24px);
        }
    }

    /**
     * Keeps the given list, which showQualitySwitchOptions reads later, and relabels the quality
     * button from its selected entry.
     */
    public void updateMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
        updateQualitySwitch(this.mediaList);

    }
}
