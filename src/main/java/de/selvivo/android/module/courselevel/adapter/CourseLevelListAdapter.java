/*
 * Shows a list of courses and lectures for one of three content tabs (video, quiz, article) and
 * drives navigation, bookmarking and offline downloads from each row. The constructor maps the tab
 * position to a content-type string and asks the application to inject the mediator, application
 * and preferences fields. getView then uses that string to choose each row's subtitle, icon,
 * progress and free badge; lectures in the video tab also get download controls. The offline-mode
 * flag, the content type and one shared download percentage are set from outside, and each change
 * redraws the list. Download toggles go to an OfflineContentMangerListener, which must be set
 * before a switch is used.
 */
package de.selvivo.android.module.courselevel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.PurchasableState;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.module.bookmarks.SelectBookmarkListActivity;
import de.selvivo.android.module.courselist.CourseItemViewHolder;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseLevelListAdapter extends ArrayAdapter<Courses> {

    private boolean isOfflineMode;
    /**
     * Holds contentTypeVideo, contentTypeQuiz or contentTypeArticle; a tab position outside 0 to 2
     * gives a value that none of getView's cases match, so such rows keep the default badge and no
     * type-specific content.
     */
    private String contentType;
    /**
     * One percentage shared by every downloading row; -1 means none has been set, and getView only
     * writes values from 0 to 100.
     */
    private int downloadingCoursePercentage = -1;
    private Context context;
    /**
     * Latest delete-confirmation dialog; while it is showing, getView does not reset the switch's
     * checked state, so a redraw does not flip the switch under the open dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Row view types returned by getItemViewType; they must stay in 0 to getViewTypeCount()-1
     * because ListView uses them to index its pools of recycled views.
     */
    public static final int VIEW_COURSE =  0;
    public static final int VIEW_LECTURE = 1;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    AppSharedPreferences preferences;
    private OfflineContentMangerListener offlineManager;

    /**
     * position is the tab index and is mapped to a content type here. Injection is skipped when
     * there is no application context, which leaves the injected fields null. The application
     * context must be a SelvivoApplication or the cast throws.
     */
    public CourseLevelListAdapter(Context context, List<Courses> courseList, int position){
        super(context, 0, courseList);
        this.context = context;
        this.contentType = getContentType(position);
        if (context.getApplicationContext() != null) {
            ((SelvivoApplication) context.getApplicationContext()).inject(this);
        }
    }

    public interface OnCourseSelected {
        void onCourseSelected(Item item);
    }

    public void setOfflineManager (OfflineContentMangerListener offlineManager){
        this.offlineManager = offlineManager;
    }

    /**
     * Stores the shared percentage and redraws every row; a value outside 0 to 100 does not change
     * the percentage label text.
     */
    public void setDownloadingCoursePercentage(int downloadingCoursePercentage) {
        this.downloadingCoursePercentage = downloadingCoursePercentage;
        notifyDataSetChanged();
    }

    /**
     * Lectures and courses inflate different layouts, so ListView must recycle a row only into a
     * row of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        Courses courses = getItem(position);
        if (courses.isLecture()) {
            return VIEW_LECTURE;
        }
        return VIEW_COURSE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @SuppressWarnings({"squid:MethodCyclomaticComplexity","squid:S134"})
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CourseItemViewHolder viewHolder;
        // A recycled view already carries its holder as its tag; only new views are inflated,
        // using the layout for the row's type.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case VIEW_COURSE:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_course_item, parent, false);
                    break;
                case VIEW_LECTURE:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_quiz_progress_lecture, parent, false);
                    break;
            }
            viewHolder = new CourseItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CourseItemViewHolder) convertView.getTag();
        }
        final Courses item = getItem(position);
        viewHolder.courseTitleTextView.setText(item.getTitle());

        // Without a logged-in user the row is drawn as not subscribed.
        boolean subscribed = false;
        if (application.getLoggedInUser() != null) {
            subscribed = preferences.isUserSubscribed(application.getLoggedInUser().getUId());
        }

        viewHolder.bookmarkView.setVisibility(isOfflineMode ? View.GONE : View.VISIBLE);
        if (item.isBookmarked()) {
            viewHolder.bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark_marked);
        } else {
            viewHolder.bookmarkView.setImageResource(R.drawable.ic_baseline_bookmark);
        }

        // The progress tint is the application colour at alpha 154 of 255, about 60 percent
        // opacity; setProgressTintList is only available from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(context,R.color.application);
            int alphaWithColor = Color.argb(154,Color.red(color),Color.green(color),Color.blue(color));
            viewHolder.linear_progress_bar.setProgressTintList(ColorStateList.valueOf(alphaWithColor));
        }
        // Lectures open with their local id, server id, parent course id and title. Courses open
        // by server id, cast to int, together with the current tab index, so the course screen
        // opens on the same content type; for example, contentTypeQuiz gives tab 1.
        viewHolder.courseItemHolder.setOnClickListener(v -> {
            if (item.isLecture()) {
                Bundle args = new Bundle();
                args.putLong("arg_lecture_id", item.getId());
                args.putLong("server_id", item.getUidLong());
                args.putLong("arg_parent_course_id", item.getParentCourse().getId());
                args.putString("title", item.getTitle());
                moduleMediator.openLecture(args);
            }else {
                Bundle args = new Bundle();
                args.putInt("server_id", (int) item.getUidLong());
                args.putInt("tab", getPositionBy(contentType));
                moduleMediator.openCourse(args);
            }
        });

        // isFree is also true for any subscriber, so the later test subscribed || isFree gives the
        // same result as isFree alone.
        boolean isFree = isAccessible(item, subscribed);
        // Default badge text, kept for lectures and for a content type that matches no case below.
        String countLabel =  context.getString(R.string.label_free_badge);
        boolean hasAccess = false;

        // hasAccess only decides whether the free badge is shown. Video and quiz rows count free
        // lectures or free questions, while article rows count all articles.
        switch (contentType) {
            case "contentTypeArticle":
                viewHolder.courseSubtitleTextView.setText(item.getFormattedSublineTextArticles(this.context));
                viewHolder.iconImageView.setImageResource(R.drawable.ic_playlist_article_24px);
                viewHolder.linear_progress_bar.setProgress(item.getProgressTopicPercent());
                countLabel = !item.isLecture() ? item.getFreeCountArticlesFormatted() : context.getString(R.string.label_free_badge);
                hasAccess = item.getDetails() != null && item.getDetails().getArticlesCount()>0;
                break;
            case "contentTypeVideo":
                viewHolder.iconImageView.setImageResource(R.drawable.ic_playlist_video_24px);

                // A lecture shows a play icon when accessible and a lock otherwise; courses keep
                // the video playlist icon.
                if (item.isLecture()) {
                    if (subscribed || isFree) {
                        viewHolder.iconImageView.setImageResource(R.drawable.ic_play_circle_outline_black_24dp);
                    } else {
                        viewHolder.iconImageView.setImageResource(R.drawable.ic_lock_24px);
                    }
                }

                viewHolder.linear_progress_bar.setVisibility(View.VISIBLE);
                viewHolder.linear_progress_bar.setProgress(item.getProgressCoursePercent());
                countLabel = item.isLecture()? context.getString(R.string.label_free_badge):item.getFreeCountVideoFormatted();
                // lectures keep their own accessibility, courses depend on free lectures
                hasAccess = item.isLecture() ? isFree : (item.getDetails() != null && item.getDetails().getFreeLecturesCount() > 0);
                int lectureDuration = item.getDuration();
                if (item.isLecture()){
                    // The lecture subtitle is the duration in seconds, converted by SecondsUtils,
                    // followed by the minutes label.
                    viewHolder.courseSubtitleTextView.setText(String.format("%s %s",SecondsUtils.convertSecondsToHMmSs(lectureDuration),context.getResources().getString(R.string.label_minutes)));

                }else {
                    viewHolder.courseSubtitleTextView.setText(item.getFormattedSublineTextVideo(this.context));

                }

                // Download controls appear only in offline mode and only for accessible lectures;
                // in every other case the size label and switch are hidden.
                if(item.isLecture()){
                    DownloadState courseDownloadState = item.getDownloadState();
                    if (isOfflineMode && isFree) {
                        SwitchCompat downloadSwitch = viewHolder.switchCompat;
                        downloadSwitch.setVisibility(isFree ? View.VISIBLE : View.GONE);
                        // The listener is removed before setChecked so that restoring the row's
                        // state does not start a download or open the delete dialog. While a
                        // delete dialog is showing, the checked state is left as the user set it.
                        if (alertDialog == null || !alertDialog.isShowing()){
                            downloadSwitch.setOnCheckedChangeListener(null);
                            downloadSwitch.setChecked(item.getDownloadState() != DownloadState.NONE);
                        }
                        downloadSwitch.setOnCheckedChangeListener(getDownloadButtonOnClickListener(getItem(position)));
                        // With no connection the switch is on only for a completed download, so a
                        // queued or partial download shows as off.
                        if (!application.isConnected()) {
                            downloadSwitch.setOnCheckedChangeListener(null);
                            downloadSwitch.setChecked(item.getDownloadState() == DownloadState.COMPLETED);
                            downloadSwitch.setOnCheckedChangeListener(getDownloadButtonOnClickListener(getItem(position)));
                        }else {
                            downloadSwitch.setEnabled(true);
                        }
                        TextView lectureSizeView = viewHolder.lectureSizeView;
                        // The size label is visible only while nothing has been downloaded.
                        lectureSizeView.setVisibility((courseDownloadState == DownloadState.NONE && isFree) ? View.VISIBLE : View.GONE);
                        String fileSizeWindowsFormat = FileSizeResolver.getReadableFileSize(item.getFileSize());
                        // When the resolver returns "0", the size label is left empty.
                        if (!fileSizeWindowsFormat.equals("0")){
                            lectureSizeView.setText(fileSizeWindowsFormat);
                        }else {
                            lectureSizeView.setText("");
                        }
                        viewHolder.freeBadgeTextView.setVisibility(View.GONE);
                    }else {
                        viewHolder.lectureSizeView.setVisibility(View.GONE);
                        viewHolder.switchCompat.setVisibility(View.GONE);
                    }
                    TextView progressView = viewHolder.progressView;
                    ProgressBar downloadProgressBar = viewHolder.downloadProgressBar;
                    boolean isPreparingDownload = item.getDownloadState().equals(DownloadState.PREPARING);
                    boolean isDownloading = item.getDownloadState().equals(DownloadState.DOWNLOADING) || item.getDownloadState().equals(DownloadState.PAUSED);
                    // The percentage text and spinner are shown for DOWNLOADING and PAUSED and
                    // hidden for every other state.
                    if (!isDownloading || item.getDownloadState() == DownloadState.INQUEUE) {
                        progressView.setVisibility(View.GONE);
                        downloadProgressBar.setVisibility(View.GONE);
                    } else {
                        // Only a percentage from 0 to 100 is written; any other value leaves the
                        // label text unchanged here.
                        if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100){
                            progressView.setText(downloadingCoursePercentage + "%");
                        }
                        progressView.setVisibility(View.VISIBLE);
                        downloadProgressBar.setVisibility(View.VISIBLE);
                    }
                    View downloadPausedView = viewHolder.downloadPausedView;
                    // A paused lecture swaps the spinner for the paused view and shows 0% if no
                    // percentage was ever set. While the state is PREPARING, the paused view's
                    // visibility is not touched.
                    if (!isPreparingDownload) {
                        if (item.getDownloadState() == DownloadState.PAUSED) {
                            downloadPausedView.setVisibility(View.VISIBLE);
                            downloadProgressBar.setVisibility(View.GONE);
                            if (downloadingCoursePercentage == -1){
                                progressView.setText("0%");
                            }
                        } else {
                            downloadPausedView.setVisibility(View.GONE);
                        }
                    }
                    viewHolder.downloadedIconView.setVisibility(courseDownloadState.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);
                    // The queue indicator shows for every state except COMPLETED, NONE and
                    // DOWNLOADING, which includes PREPARING, PAUSED and INQUEUE.
                    viewHolder.inQueueView.setVisibility((courseDownloadState == DownloadState.COMPLETED || courseDownloadState == DownloadState.NONE || courseDownloadState == DownloadState.DOWNLOADING) ? View.GONE : View.VISIBLE);
                }
                break;
            case "contentTypeQuiz":
                viewHolder.courseSubtitleTextView.setText(item.getFormattedSublineTextQuestions(this.context));
                viewHolder.iconImageView.setImageResource(R.drawable.ic_playlist_quiz_24px);
                countLabel = !item.isLecture() ? item.getFreeCountQuestionsFormatted() : context.getString(R.string.label_free_badge);
                hasAccess = (item.getDetails() != null && item.getDetails().getFreeQuestionsCount() > 0);
                viewHolder.linear_progress_bar.setVisibility(View.VISIBLE);
                // Quiz rows always show an empty bar; no quiz progress is read from the item.
                viewHolder.linear_progress_bar.setProgress(0);
                break;
        }

        viewHolder.freeBadgeTextView.setText(countLabel);
        // The badge appears only when the user is not subscribed, offline mode is off and this
        // content type has free content.
        viewHolder.freeBadgeTextView.setVisibility(subscribed || isOfflineMode || !hasAccess ? View.GONE : View.VISIBLE);

        // Without a connection, a lecture is marked unavailable and made unclickable unless its
        // download is complete; in offline mode lectures are never clickable. A course stays
        // clickable while connected or when hasDownloadedLectures reports downloaded lectures.
        if (item.isLecture()) {
            boolean showOfflineLectureMode = !application.isConnected() && !(item.getDownloadState() == DownloadState.COMPLETED);
            viewHolder.offlineModeView.setVisibility(showOfflineLectureMode ? View.VISIBLE : View.GONE);
            viewHolder.courseItemHolder.setClickable(!showOfflineLectureMode && !isOfflineMode);
        } else {
            boolean onlyDownloadedLectures = item.hasDownloadedLectures(context, item);
            viewHolder.downloadedIconView.setVisibility(onlyDownloadedLectures ? View.VISIBLE : View.GONE);
            boolean displayOnOfflineMode = application.isConnected() || onlyDownloadedLectures;
            viewHolder.offlineModeView.setVisibility(displayOnOfflineMode ? View.GONE : View.VISIBLE);
            viewHolder.courseItemHolder.setClickable(displayOnOfflineMode);
        }
        // Subscription is read again at click time, so a change since the row was drawn is taken
        // into account. Non-subscribers go to the unlock screen, subscribers without a connection
        // see an information dialog, and the rest pick a bookmark list for this item's server id,
        // scoped to lectures or courses.
        viewHolder.bookmarkView.setOnClickListener(v -> {
            boolean isSubscribed = application.getLoggedInUser() != null
                    && preferences.isUserSubscribed(application.getLoggedInUser().getUId());
            if (!isSubscribed) {
                Bundle args = new Bundle();
                args.putInt("free_trial_on_demand_view_state", 1);
                moduleMediator.unlockContent(args);
            }else if (!application.isConnected()){
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.message_no_internet_connection))
                        .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                        .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {})
                        .show();
            }else{
                Intent intent = new Intent(context, SelectBookmarkListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookmarkedItemId",String.valueOf(item.getUidLong()));
                bundle.putString("scope",item.isLecture()?"lectures":"courses");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Returns true for FREE_FOR_ALL or FREE_FOR_LOGGED_IN, and for every item when subscribed; a
     * null state counts as not free unless the user is subscribed.
     */
    private boolean isAccessible(Courses item, boolean subscribed) {
        PurchasableState purchasableState = item.getPurchasableState();
        boolean isFree = purchasableState != null && (purchasableState.equals(PurchasableState.FREE_FOR_ALL) || purchasableState.equals(PurchasableState.FREE_FOR_LOGGED_IN));
        isFree = isFree || subscribed;
        return isFree;
    }

    /**
     * The download state is read when the switch changes, not when the row is drawn. With no
     * download yet, the switch takes the result of saveOffline, so a refused start turns it back
     * off. In any other state, a non-cancelable dialog asks whether to delete: yes cancels the
     * download and redraws, no turns the switch back on. Each setChecked is wrapped in removing
     * and re-adding the listener so it does not call back into this method.
     */
    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(Courses course) {
        return (buttonView, isChecked) -> {
            if (course.getDownloadState() == DownloadState.NONE) {
               boolean enable = offlineManager.saveOffline(context, course);
                buttonView.setOnCheckedChangeListener(null);
               buttonView.setChecked(enable);
               buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(course));
            }else{
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                        .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                            offlineManager.cancelDownload(course);
                            this.notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(true);
                            buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(course));
                        })
                        .setCancelable(false)
                        .show();
            }
        };
    }

    public void updateCourses(Courses item) {
        this.notifyDataSetChanged();
    }

    /**
     * Redraws every row in the new mode; a null Boolean fails on unboxing.
     */
    public void setDownloadMode(Boolean downloadMode) {
        this.isOfflineMode = downloadMode;
        this.notifyDataSetChanged();
    }

    public boolean isOfflineMode(){
        return this.isOfflineMode;
    }

    /**
     * Takes a tab index, like the constructor, and redraws only when the mapped type changes; for
     * example, 1 becomes contentTypeQuiz and redraws unless quiz is already the current type.
     */
    public void setContentType(int contentType) {
        String newContentType = getContentType(contentType);
        if (!newContentType.equals(this.contentType)){
            this.contentType = newContentType;
            this.notifyDataSetChanged();
        }
    }

    public String getContentType() {
        return contentType;
    }

    @SuppressWarnings("squid:S1301")
    public int getPositionBy(String contentType){
        switch (contentType) {
            case "contentTypeVideo":
                return 0;
            case "contentTypeQuiz":
                return 1;
            case "contentTypeArticle":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Maps tab index 0, 1 and 2 to video, quiz and article; any other index keeps the initial
     * value, which matches none of getView's cases.
     */
    private String getContentType(int position){
        String contentType = "";
        switch (position) {
            case 0:
                contentType = "contentTypeVideo";
                break;
            case 1:
                contentType = "contentTypeQuiz";
                break;
            case 2:
                contentType = "contentTypeArticle";
                break;
        }
        return contentType;
    }
}
