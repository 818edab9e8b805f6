/*
 * Binds one row of the medical course list to either a Course or a Lecture. It fills the title,
 * icon, subtitle, progress bar, free badge, bookmark icon and offline overlay from the model and a
 * content type string. Each load overload also installs click listeners: the row opens the item
 * through the ModuleMediator, and the bookmark icon either asks the mediator to unlock content for
 * non-premium users, warns when offline, or opens the bookmark selection screen. The Lecture
 * overload also drives the download switch, size label and download progress views.
 * LecturesAdapter attaches the switch's change listener only after load returns.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.medicalcourse.utils.ContentTypeResolver;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

/**
 * Fields are public so LecturesAdapter can read the download switch's visibility and attach its
 * listener after load has run.
 */
public class CourseItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Overlay for a row that cannot be used in the current connectivity state; both load methods
     * set it together with the row's clickability.
     */
    @BindView(R.id.disabled_overlay_view)
    public View offlineModeView;
    @BindView(R.id.course_item_holder)
    public RelativeLayout itemHolder;
    @BindView(R.id.title)
    public TextView courseTitleTextView;
    @BindView(R.id.duration)
    public TextView courseSubtitleTextView;
    @BindView(R.id.progressView)
    public TextView progressView;
    @BindView(R.id.linear_progress_bar)
    public ProgressBar linearProgressBar;
    @BindView(R.id.lectureSizeView)
    public TextView lectureSizeView;
    @BindView(R.id.download_paused)
    public View downloadPausedView;
    @BindView(R.id.download_progressbar)
    public ProgressBar downloadProgressBar;
    @BindView(R.id.icon_image_view)
    public ImageView iconImageView;
    @BindView(R.id.downloaded_icon_view)
    public ImageView downloadedIconView;
    @BindView(R.id.bookmark_icon_view)
    public ImageView bookmarkView;
    @BindView(R.id.label_free_badge)
    public TextView freeBadgeTextView;
    /**
     * Download switch. load sets its checked state with no listener attached, and the adapter
     * attaches the change listener afterwards.
     */
    @BindView(R.id.offline_on_off)
    public SwitchCompat downloadButtonView;
    @BindView(R.id.inQueueView)
    public View inQueueView;
    @BindView(R.id.video_progress_view)
    public View videoProgressView;

    public CourseItemViewHolder(View itemView) {
        super(itemView);
        // Resolves every @BindView field against this row's view once, so later load calls only
        // update the existing views.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Renders a course row. A null contentType skips the per-type block and leaves the bookmark
     * click listener unset. An unrecognised non-null value leaves subtitle, icon, progress and
     * badge untouched but still installs the bookmark listener.
     */
    public void load(Course course, final Context context, boolean isPremium, String contentType,
                     final SelvivoApplication application, final ModuleMediator moduleMediator) {

        // course title:
        courseTitleTextView.setText(course.getTitle());

        bookmarkView.setVisibility(View.VISIBLE);
        bookmarkView.setImageResource(course.isBookmarked()
                ? R.drawable.ic_baseline_bookmark_marked : R.drawable.ic_baseline_bookmark);

        if (null != contentType) {
            switch (contentType) {
                case "contentTypeVideo":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextVideo(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);
                    // A course with no progress record shows 0%, so an untouched course gets an
                    // empty bar.
                    int percentVideo = course.getProgress() != null ? course.getProgress().getVideo().getPercent() : 0;
                    linearProgressBar.setProgress(percentVideo);
                    freeBadgeTextView.setText(course.getFreeCountVideoFormatted());
                    // The badge shows only for non-premium users when the course has at least one
                    // free lecture; for example, 3 free lectures on a free account shows it, and
                    // any premium account hides it.
                    freeBadgeTextView.setVisibility(course.getCourseDetails().getFreeLecturesCount() > 0 && !isPremium ?
                            View.VISIBLE : View.GONE);
                    break;
                case "contentTypeArticle":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextArticles(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);
                    int percentRead = course.getProgress() != null ? course.getProgress().getReviews().getPercent() : 0;
                    linearProgressBar.setProgress(percentRead);
                    freeBadgeTextView.setText(course.getFreeCountArticlesFormatted());
                    freeBadgeTextView.setVisibility(course.getCourseDetails().getFreeArticlesCount() > 0 && !isPremium ?
                            View.VISIBLE : View.GONE);
                    break;
                case "contentTypeQuiz":
                    courseSubtitleTextView.setText(course.getFormattedSublineTextQuestions(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);
                    int percentCorrectAnswers = course.getProgress() != null ?
                            course.getProgress().getQuestions().getPercentCorrect() : 0;
                    int percentWrongAnswers = course.getProgress() != null ?
                            course.getProgress().getQuestions().getPercentWrong() : 0;
                    linearProgressBar.setProgress(percentCorrectAnswers);
                    // The secondary bar stacks wrong answers on top of correct ones: 30% correct
                    // and 20% wrong give a primary fill of 30 and a secondary fill of 50, so the
                    // 30–50 band marks the wrong answers.
                    linearProgressBar.setSecondaryProgress(percentCorrectAnswers + percentWrongAnswers);
                    freeBadgeTextView.setText(course.getFreeCountQuestionsFormatted());
                    freeBadgeTextView.setVisibility(course.getCourseDetails().getFreeQuestionsCount() > 0 && !isPremium ?
                            View.VISIBLE : View.GONE);
                    break;
                default:
                    break;
            }

            bookmarkView.setOnClickListener(v -> {
                // Non-premium users are routed to the mediator's unlock flow with view state 1
                // instead of bookmarking.
                if (!isPremium) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 1);
                    moduleMediator.unlockContent(bundle);
                } else {
                    // Bookmarking needs a connection, so a premium user who is offline only gets
                    // an informational dialog.
                    if (!application.isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.message_no_internet_connection))
                                .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                                .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> { })
                                .show();
                    } else {
                        Intent intent = new Intent(context, MultipleBookmarkSelectionListActivity.class);
                        Bundle bundle = new Bundle();
                        // The selection screen receives the course's numeric id and the "courses"
                        // scope, which tells it what kind of item is being bookmarked.
                        bundle.putInt("bookmarkedItemId", course.getUidLong());
                        bundle.putString("scope", "courses");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }

        itemHolder.setOnClickListener(v -> {
            // A course counts as unsupported only when all three are empty: zero duration, no
            // questions and zero lectures. Any one of them being non-zero lets the course open.
            boolean isUnsupported = course.getDuration() == 0 && course.getQuestions().size() == 0
                    && course.getCourseDetails().getLecturesCount() == 0;
            if (isUnsupported) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.title_content_not_supported))
                        .setMessage(context.getString(R.string.message_content_not_supported))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> { })
                        .show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("arg_course_uid", course.getUId());
                bundle.putString("title", course.getTitle());
                // The course opens on the tab that matches the list's current content type, so a
                // row tapped in the quiz list lands on the quiz tab.
                bundle.putInt("tab", ContentTypeResolver.getPositionBy(contentType));
                moduleMediator.openCourse(bundle);
            }
        });

        boolean hasDownloadedUnits = course.hasDownloadedLectures();
        downloadedIconView.setVisibility(hasDownloadedUnits ? View.VISIBLE : View.GONE);

        // A course stays usable offline when at least one of its lectures is downloaded. Otherwise
        // the overlay covers it and taps are ignored.
        boolean isEnabled = application.isConnected() || hasDownloadedUnits;
        offlineModeView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        itemHolder.setClickable(isEnabled);
    }

    /**
     * Renders a lecture row. isDownloadMode switches the row to download management: the bookmark
     * is hidden, the row stops reacting to taps and the download switch may appear.
     * downloadingCoursePercentage and alertDialog come from the adapter and are shared by all
     * rows.
     */
    public void load(Lecture lecture, final Context context, final boolean isPremiumUser, String contentType,
                     boolean isDownloadMode, final SelvivoApplication application,
                     final ModuleMediator moduleMediator, int downloadingCoursePercentage, AlertDialog alertDialog) {
        // Lecture title:
        final String lectureTitle = lecture.getTitle();
        courseTitleTextView.setText(lectureTitle);

        // In download mode the bookmark icon is hidden, so the row shows only download controls.
        bookmarkView.setVisibility(isDownloadMode ? View.GONE : View.VISIBLE);
        bookmarkView.setImageResource(lecture.isBookmarked() ? R.drawable.ic_baseline_bookmark_marked
                : R.drawable.ic_baseline_bookmark);

        itemHolder.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", lecture.getUId());
            // The course id is added only when the lecture has a parent, so the opened lecture may
            // receive no course context.
            if (null != lecture.getParent()) {
                bundle.putString("arg_course_uid", lecture.getParent().getUId());
            }
            bundle.putString("title", lecture.getTitle());
            moduleMediator.openLecture(bundle);
        });

        // A lecture is usable when it is marked accessible or the user is premium. This decides
        // the play or lock icon and whether it can be downloaded.
        boolean isFreeItem = lecture.isAccessible() || isPremiumUser;
        String freeBadgeText = context.getString(R.string.label_free_badge);

        if (null != contentType) {
            boolean hasFreeUnits;
            switch (contentType) {
                case "contentTypeVideo":
                    iconImageView.setImageResource(isFreeItem ? R.drawable.ic_play_arrow_24px : R.drawable.ic_lock_24px);
                    int percentVideo = lecture.getProgress().getVideo().getPercent();
                    linearProgressBar.setProgress(percentVideo);
                    freeBadgeText = context.getString(R.string.label_free_badge);
                    // for videos the badge follows the lecture's accessibility
                    hasFreeUnits = isFreeItem;
                    // The duration is in seconds; SecondsUtils formats it and the localized
                    // minutes label is appended.
                    int lectureDuration = lecture.getDetails().getLecturesDuration();
                    courseSubtitleTextView.setText(
                            String.format("%s %s", SecondsUtils.convertSecondsToHMmSs(lectureDuration),
                                    context.getResources().getString(R.string.label_minutes)));
                    DownloadState downloadState = lecture.getDownloadState();
                    // The switch and size label appear only in download mode, and only for
                    // lectures the user may open; in every other case both are hidden.
                    if (!isDownloadMode || !isFreeItem) {
                        lectureSizeView.setVisibility(View.GONE);
                        downloadButtonView.setVisibility(View.GONE);
                    } else {
                        downloadButtonView.setVisibility(isFreeItem ? View.VISIBLE : View.GONE);
                        // While the adapter's delete-confirmation dialog is showing, the switch
                        // keeps the state the user gave it, so a rebind does not flip it before
                        // they answer. Otherwise the old listener is detached first, so setChecked
                        // cannot trigger a previous binding's listener.
                        if (alertDialog == null || !alertDialog.isShowing()) {
                            downloadButtonView.setOnCheckedChangeListener(null);
                            downloadButtonView.setChecked(lecture.getDownloadState() != DownloadState.NONE);
                        }

                        // Offline, only a finished download can still be toggled (to delete it);
                        // starting or changing a download needs a connection.
                        if (!application.isConnected()) {
                            downloadButtonView.setEnabled(
                                    lecture.getDownloadState() == DownloadState.COMPLETED);
                        } else {
                            downloadButtonView.setEnabled(true);
                        }

                        // The size is shown only before any download has started, as a hint of
                        // what the switch will fetch.
                        lectureSizeView.setVisibility(
                                (downloadState == DownloadState.NONE && isFreeItem) ? View.VISIBLE : View.GONE);

                        String sizeReadable = FileSizeResolver.getReadableFileSize(lecture.getFileSize());
                        // A size that formats as "0" leaves the label text empty.
                        if (!sizeReadable.equals("0")) {
                            lectureSizeView.setText(sizeReadable);
                        } else {
                            lectureSizeView.setText("");
                        }

                        freeBadgeTextView.setVisibility(View.GONE);
                    }

                    // PAUSED counts as loading, so a paused lecture keeps its percentage text
                    // visible.
                    boolean isPreparing = lecture.getDownloadState().equals(DownloadState.PREPARING);
                    boolean isLoading = lecture.getDownloadState().equals(DownloadState.DOWNLOADING)
                            || lecture.getDownloadState().equals(DownloadState.PAUSED);

                    // Trace: DOWNLOADING with a percentage of 42 shows "42%" and the spinner. With
                    // the default -1 the views are shown, but the text is left as it was. NONE or
                    // COMPLETED hides both.
                    if (!isLoading || lecture.getDownloadState() == DownloadState.INQUEUE) {
                        progressView.setVisibility(View.GONE);
                        downloadProgressBar.setVisibility(View.GONE);
                    } else if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                        progressView.setText(downloadingCoursePercentage + "%");
                        progressView.setVisibility(View.VISIBLE);
                        downloadProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                        downloadProgressBar.setVisibility(View.VISIBLE);
                    }

                    // PREPARING skips this block, so the paused marker keeps whatever visibility
                    // it had before.
                    if (!isPreparing) {
                        // A paused download hides the spinner but keeps the percentage text; with
                        // no known percentage (-1) the text reads "0%".
                        if (lecture.getDownloadState() == DownloadState.PAUSED) {
                            downloadPausedView.setVisibility(View.VISIBLE);
                            downloadProgressBar.setVisibility(View.GONE);
                            if (downloadingCoursePercentage == -1) {
                                progressView.setText("0%");
                            }
                        } else {
                            downloadPausedView.setVisibility(View.GONE);
                        }
                    }

                    downloadedIconView.setVisibility(
                            downloadState.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);
                    // The queue marker covers every state except COMPLETED, NONE and DOWNLOADING,
                    // for example PAUSED, PREPARING and INQUEUE.
                    inQueueView.setVisibility(
                            downloadState != DownloadState.COMPLETED && downloadState != DownloadState.NONE
                                    && downloadState != DownloadState.DOWNLOADING ? View.VISIBLE : View.GONE);
                    break;
                case "contentTypeArticle":
                    courseSubtitleTextView.setText(lecture.getFormattedSublineTextArticles(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);
                    int percentReviewed = lecture.getProgress().getReviews().getPercent();
                    linearProgressBar.setProgress(percentReviewed);
                    freeBadgeText = context.getString(R.string.label_free_badge); // same as video
                    // For articles and quizzes the badge depends on the lecture's free unit count,
                    // not on whether the lecture itself is accessible.
                    hasFreeUnits = lecture.getDetails().getFreeArticlesCount() > 0;
                    break;
                case "contentTypeQuiz":
                    courseSubtitleTextView.setText(lecture.getFormattedSublineTextQuestions(context));
                    iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);

                    int percentCorrectAnswers = lecture.getProgress().getQuestions().getPercentCorrect();
                    int percentWrongAnswers = lecture.getProgress().getQuestions().getPercentWrong();
                    linearProgressBar.setProgress(percentCorrectAnswers);
                    linearProgressBar.setSecondaryProgress(percentCorrectAnswers + percentWrongAnswers);
                    freeBadgeText = context.getString(R.string.label_free_badge); // same as video
                    hasFreeUnits = lecture.getDetails().getFreeQuestionsCount() > 0;
                    break;
                default:
                    // An unknown content type never shows the badge.
                    hasFreeUnits = false;
                    break;
            }

            freeBadgeTextView.setText(freeBadgeText);

            // The badge never shows for premium users or in download mode. This applies after the
            // video branch, so it decides the final badge visibility.
            freeBadgeTextView.setVisibility(
                    (!isPremiumUser && !isDownloadMode && hasFreeUnits) ? View.VISIBLE : View.GONE);

            // Offline, only fully downloaded lectures stay active; every other row gets the
            // overlay.
            boolean disableItem = !application.isConnected() && lecture.getDownloadState() != DownloadState.COMPLETED;
            offlineModeView.setVisibility(disableItem ? View.VISIBLE : View.GONE);

            // In download mode the row itself is never clickable, so taps go only to the download
            // switch.
            itemHolder.setClickable(!disableItem && !isDownloadMode);

            // Same bookmark flow as for courses, but it sends the lecture's numeric id with the
            // "lectures" scope.
            bookmarkView.setOnClickListener(v -> {
                if (!isPremiumUser) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("free_trial_on_demand_view_state", 1);
                    moduleMediator.unlockContent(bundle);
                } else {
                    if (!application.isConnected()) {
                        new AlertDialog.Builder(context)
                                .setTitle(context.getString(R.string.message_no_internet_connection))
                                .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                                .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> { })
                                .show();
                    } else {
                        Intent intent = new Intent(context, MultipleBookmarkSelectionListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("bookmarkedItemId", lecture.getUidLong());
                        bundle.putString("scope", "lectures");
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
