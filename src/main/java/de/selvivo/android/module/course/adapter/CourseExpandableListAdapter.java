/*
 * Turns one Course into the rows of an ExpandableListView and keeps their download and
 * learn-progress widgets in step with adapter state. setCourse flattens the model: if the course
 * has sub-courses, each one becomes a group whose children mix its own sub-courses, each followed
 * by that sub-course's lectures, or its lectures directly; otherwise the lectures themselves are
 * the groups and have no children. getGroupView and getChildView inflate a layout per view type,
 * cache the found views in a ViewHolder tag, and for lecture rows call initImage (lock or progress
 * icon) and, outside discover mode, initView (duration, offline switch, download progress, quiz
 * count). The public setters store flags such as offline mode, network loss or download percentage
 * and then call notifyDataSetChanged, so every visible row is bound again with the new state.
 */
package de.selvivo.android.module.course.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class CourseExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Filled by the component injection in the constructor; initImage uses it to load a
     * learn-progress image into the play icon.
     */
    @Inject @Named("glide") ImageWrapper imageWrapper;

    /**
     * View type ids; they must stay below getChildTypeCount (2) for children and getGroupTypeCount
     * (3) for groups, because the list uses them to pick which recycled views it may hand back as
     * convertView.
     */
    protected final static int TYPE_ITEM_BASIC_COURSE = 0;
    protected final static int TYPE_ITEM_LECTURE = 1;
    protected final static int TYPE_ITEM_STICKY_COURSE = 2;

    private LayoutInflater mLayoutInflater;
    /**
     * Opened in the constructor; initImage uses it only to write each lecture's startable flag
     * inside a transaction.
     */
    private Realm realm;

    /**
     * Group items when the course has sub-courses; when it has none this is an empty list and
     * headerLectures supplies the groups.
     */
    private List<Course> headerCourses;
    private List<Lecture> headerLectures;

    /**
     * Holds one child list per entry of headerCourses, at the same index, mixing Course and
     * Lecture objects; it stays empty in lectures-only mode.
     */
    private List<List<RealmObject>> displayedLectures;

    private boolean isOfflineMode;
    /**
     * A value of -1 means no percentage is known; initView shows it as text only when it lies
     * between 0 and 100.
     */
    private int downloadingCoursePercentage = -1;

    private final Context context;
    private final OfflineContentManager offlineManager;

    private final boolean isDiscoverMode;
    private boolean isCourseOwned;
    private boolean hasOnlyLectures;
    private boolean hasOnlyBasicCourses;
    private boolean hasNoNetworkConnection;
    /**
     * Holds the last delete confirmation, so initView can tell that one is still open and leave
     * the switch alone until it is answered.
     */
    private AlertDialog alertDialog;

    private final boolean showStates;
    /**
     * Lectures whose startable flag has already been worked out, so the Realm write in initView's
     * caller initImage happens once per lecture; it survives setCourse and is emptied only by
     * clearStartableCourseMap.
     */
    private Map<Lecture, Boolean> startableCoursesMap;

    public CourseExpandableListAdapter(
            Context context,
            boolean isDiscoverMode,
            OfflineContentManager offlineManager,
            Course course,
            boolean showState
    ) {
        this.context = context;
        this.isDiscoverMode = isDiscoverMode;
        this.showStates = showState;
        this.offlineManager = offlineManager;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);

        // The Realm instance is opened before setCourse runs, and setCourse is what first creates
        // startableCoursesMap, which the binding methods need.
        realm = Realm.getDefaultInstance();
        setCourse(course);
    }

    /**
     * Builds the listener for a lecture's offline switch. A lecture with no download is enqueued
     * through saveOffline, and the switch is set to the returned result, so a refused request
     * flips it back off. Any other state asks whether to delete the offline copy: yes cancels the
     * download and redraws, no turns the switch back on.
     */
    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(Lecture lecture) {
        return (buttonView, isChecked) -> {
            if (lecture.getDownloadState() == DownloadState.NONE) {
                boolean enqueued = offlineManager.saveOffline(context, lecture);
                // Detach the listener so that setChecked does not fire it again
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(enqueued);
                // A fresh listener for the same lecture is attached because the old one was
                // removed just before setChecked.
                buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
            } else {
                // The dialog cannot be dismissed by tapping outside it, so one of the two buttons
                // always runs and brings the switch back into line with the download state.
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                        .setPositiveButton(R.string.answer_yes, (dialog, which) -> {
                                offlineManager.cancelDownload(lecture);
                                // Redrawing lets initView read the new download state and reset
                                // the switch, size and progress views for this lecture.
                                notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.answer_no, (dialog, which) -> {
                            // Detach the listener so that setChecked does not fire it again
                            buttonView.setOnCheckedChangeListener(null);
                            buttonView.setChecked(true);
                            buttonView.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));
                        })
                        .setCancelable(false)
                        .show();

            }
        };
    }

    /**
     * Sets the play icon of a lecture row, and only when the row's layout has one. A lecture
     * counts as startable when it is accessible or owned; for example, accessible false and owned
     * true gives true. That result is cached in the map and saved on the lecture, and the lock
     * icon is shown only if neither the lecture is startable nor the whole course is owned.
     */
    private void initImage(ViewHolder viewHolder, Lecture lecture) {
        CourseLearnProgress courseLearnProgress = lecture.getCourseLearnProgress();

        if (viewHolder.getPlayIconImage() != null) {
            if (!startableCoursesMap.containsKey(lecture)) {
                boolean accessible = lecture.isAccessible();
                boolean owned = lecture.isOwned();

                startableCoursesMap.put(lecture, accessible || owned);
                // Realm lets managed objects change only inside a write transaction, hence
                // executeTransaction around the setter.
                realm.executeTransaction(transactionRealm -> lecture.setStartrable(accessible || owned));
            }

            if (!isCourseOwned && !lecture.isStartrable() ) {
                viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_lock_circle_gray);
                viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_transparent);
            } else if (courseLearnProgress != null) {
                // Without a network the stored image bytes are used; decodeStream returns null for
                // bytes it cannot read, and then the green fallback icon is shown.
                if (hasNoNetworkConnection && courseLearnProgress.getLearnProgressImage() != null) {
                    Bitmap loadedBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(courseLearnProgress.getLearnProgressImage()));
                    if (loadedBitmap != null) {
                        viewHolder.getPlayIconImage().setImageBitmap(loadedBitmap);
                        viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_organization);
                    } else {
                        viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_green);
                    }
                } else if (courseLearnProgress.getImage() != null) {
                    // With a network, or no stored bytes, the progress image is loaded through the
                    // injected wrapper; with neither, the gray icon is shown.
                    imageWrapper.load(viewHolder.getPlayIconImage(), courseLearnProgress.getImage());

                    viewHolder.getPlayIconImage().setBackgroundResource(R.drawable.button_learn_progress_organization);
                } else {
                    viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_gray);
                }
            } else {
                viewHolder.getPlayIconImage().setImageResource(R.drawable.ic_learn_progress_gray);
            }
        }
    }

    /**
     * Binds the duration, offline switch, file size, download progress and quiz count of a lecture
     * row. Callers invoke it only outside discover mode, the only case in which these views were
     * looked up into the ViewHolder; otherwise the getters would return null.
     */
    private void initView(ViewHolder viewHolder, Lecture lecture) {
        viewHolder.getDurationView().setVisibility(View.VISIBLE);
        viewHolder.getDurationView().setText(String.format("%s %s",
                SecondsUtils.convertSecondsToHMmSs(lecture.getDuration()),
                context.getResources().getString(R.string.label_minutes)));

        CourseLearnProgress courseLearnProgress = lecture.getCourseLearnProgress();
        View viewSecondaryIndicatorVideoProgressView = viewHolder.getVideoProgressView();

        // The strip is only ever made visible here, while its color below is set whether or not
        // showStates is on.
        if (showStates) {
            viewSecondaryIndicatorVideoProgressView.setVisibility(View.VISIBLE);
        }

        // A video value other than 0 counts as started and gets the application color.
        if (courseLearnProgress != null && courseLearnProgress.getVideo() != 0) {
            //application color for started videos
            viewSecondaryIndicatorVideoProgressView.setBackgroundColor(ContextCompat.getColor(context, R.color.application));
        } else {
            //color gray for non-started videos
            viewSecondaryIndicatorVideoProgressView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey));
        }

        DownloadState state = lecture.getDownloadState();

        // Inside this branch isStartrable is true, so the ternary below always makes the switch
        // visible.
        if(isOfflineMode && lecture.isStartrable()) {
            SwitchCompat toggleButton = viewHolder.getToggleButton();
            toggleButton.setVisibility(lecture.isStartrable() ? View.VISIBLE : View.GONE);
            // While a delete dialog is open its answer decides the switch, so a redraw must not
            // overwrite the checked state in the meantime.
            if (alertDialog == null || !alertDialog.isShowing()) {

                // Detach the listener so that setChecked does not fire it
                toggleButton.setOnCheckedChangeListener(null);

                // Every state other than NONE, such as PREPARING, DOWNLOADING, PAUSED or
                // COMPLETED, shows the switch as on.
                boolean toChecked = state != DownloadState.NONE;
                toggleButton.setChecked(toChecked);
            }
            // Reattached on every bind because recycled rows must point the listener at the
            // lecture now shown.
            toggleButton.setOnCheckedChangeListener(getDownloadButtonOnClickListener(lecture));

            // With no network only a completed download can be toggled, which leads to the delete
            // dialog.
            if (hasNoNetworkConnection) {
                toggleButton.setEnabled(lecture.getDownloadState() == DownloadState.COMPLETED);
            } else {
                toggleButton.setEnabled(true);
            }

            TextView fileSizeView = viewHolder.getFileSizeView();
            // The size is shown only for lectures that have not been downloaded.
            fileSizeView.setVisibility(state == DownloadState.NONE && lecture.isStartrable() ? View.VISIBLE : View.GONE);

            String size = FileSizeResolver.getReadableFileSize(lecture.getFileSize());

            // A resolved size of "0" leaves the size text empty.
            if(!size.equals("0")) {
                fileSizeView.setText(size);
            } else {
                fileSizeView.setText("");
            }

        } else {
            // Outside offline mode, or for lectures that cannot be started, both the switch and
            // the size are hidden.
            viewHolder.getFileSizeView().setVisibility(View.GONE);
            viewHolder.getToggleButton().setVisibility(View.GONE);
        }

        TextView progressTextView = viewHolder.getProgressTextView();
        ProgressBar progressBar = viewHolder.getProgressBar();

        boolean isPreparing = state.equals(DownloadState.PREPARING);

        // DOWNLOADING and PAUSED show the progress text and bar; PREPARING shows them too, via the
        // test below.
        boolean isVisible = state.equals(DownloadState.DOWNLOADING)
                || lecture.getDownloadState().equals(DownloadState.PAUSED);

        TextView amountQuizQuestionsView = viewHolder.getAmountQuizQuestionsView();

        if (isVisible || isPreparing) {
            // The percentage is shared by the whole adapter, so every downloading row shows the
            // same number; with -1 the text keeps whatever it held before.
            if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                progressTextView.setText(downloadingCoursePercentage + "%");
            }
            progressTextView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressTextView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        View downloadPausedView = viewHolder.getDownloadPausedView();

        // The quiz-count view doubles as the "preparing" label during PREPARING.
        if (isPreparing) {
            amountQuizQuestionsView.setVisibility(View.VISIBLE);
            amountQuizQuestionsView.setText(context.getString(R.string.action_preparing_download));
        } else if (lecture.getDownloadState() == DownloadState.PAUSED) {
            amountQuizQuestionsView.setVisibility(View.GONE);
            downloadPausedView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if (downloadingCoursePercentage == -1) {
                progressTextView.setText("0%");
            }
        } else {
            if (courseLearnProgress != null) {
                int totalQuestions = courseLearnProgress.getTotalQuestions();
                if (totalQuestions != 0) {
                    amountQuizQuestionsView.setVisibility(View.VISIBLE);
                    // Example: 3 answered of 5 total gives "3 <from> 5 <answers>"; the singular
                    // label is used only when the total is exactly 1.
                    amountQuizQuestionsView.setText(String.format("%d %s %d %s",
                            courseLearnProgress.getAnsweredQuestions(),
                            context.getResources().getString(R.string.label_learn_progress_from),
                            totalQuestions,
                            totalQuestions > 1 ?
                                    context.getResources().getString(R.string.label_learn_progress_quiz_answers) :
                                    context.getResources().getString(R.string.label_learn_progress_quiz_answer)));
                } else {
                    amountQuizQuestionsView.setText("");
                    amountQuizQuestionsView.setVisibility(View.GONE);
                }
            } else {
                amountQuizQuestionsView.setText("");
                amountQuizQuestionsView.setVisibility(View.GONE);
            }
            downloadPausedView.setVisibility(View.GONE);
        }

        // Completed shows the done icon; waiting covers PREPARING, DOWNLOADING and PAUSED, i.e.
        // neither COMPLETED nor NONE.
        viewHolder.getCompletedView().setVisibility((state.equals(DownloadState.COMPLETED)) ? View.VISIBLE : View.GONE);
        viewHolder.getWaitingView().setVisibility((state != DownloadState.COMPLETED && state != DownloadState.NONE) ? View.VISIBLE : View.GONE);
        // The overlay covers only rows that are unusable offline: no network and not fully
        // downloaded.
        viewHolder.getOverlayView().setVisibility((!hasNoNetworkConnection || state == DownloadState.COMPLETED) ? View.GONE : View.VISIBLE);
    }

    /**
     * Forces initImage to recompute and save the startable flag of each lecture on its next bind;
     * it does not redraw by itself.
     */
    public void clearStartableCourseMap() {
        startableCoursesMap.clear();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // In lectures-only mode groups have no children, and getChildrenCount returns 0 there, so
        // the list never asks for a child that would be null.
        return !hasOnlyLectures && displayedLectures != null && !displayedLectures.isEmpty() ?
                displayedLectures.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    /**
     * Course entries in a child list use the basic-course layout; lectures, and the case of no
     * child lists at all, use the lecture layout.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return displayedLectures != null && !displayedLectures.isEmpty() &&
                displayedLectures.get(groupPosition).get(childPosition) instanceof Course ?
                TYPE_ITEM_BASIC_COURSE : TYPE_ITEM_LECTURE;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    /**
     * Binds one child row. A Course child shows only its title; a Lecture child also gets its play
     * icon and, outside discover mode, the full download and progress views.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Course sub = null;
        Lecture item = null;

        int type = getChildType(groupPosition, childPosition);
        switch (type) {
            case TYPE_ITEM_LECTURE:
                item = (Lecture) getChild(groupPosition, childPosition);
                break;
            case TYPE_ITEM_BASIC_COURSE:
                sub = (Course) getChild(groupPosition, childPosition);
                break;
        }

        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // The inflater is fetched again each time a new row is inflated.
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (type) {
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_learn_lecture, parent, false);

                    viewHolder.setPlayIconImage(convertView.findViewById(R.id.play_icon_image));
                    // In discover mode only the title and play icon are looked up, matching the
                    // skipped initView call below.
                    if (!isDiscoverMode) {
                        viewHolder.setToggleButton(convertView.findViewById(R.id.offline_on_off));
                        viewHolder.setFileSizeView(convertView.findViewById(R.id.lectureSizeView));
                        viewHolder.setProgressTextView(convertView.findViewById(R.id.progressView));
                        viewHolder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                        viewHolder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));

                        viewHolder.setOverlayView(convertView.findViewById(R.id.diasabled_overlay_view));
                        viewHolder.setProgressBar(convertView.findViewById(R.id.download_progressbar));
                        viewHolder.setDurationView(convertView.findViewById(R.id.duration));
                        viewHolder.setAmountQuizQuestionsView(convertView.findViewById(R.id.quiz_questions));
                        viewHolder.setVideoProgressView(convertView.findViewById(R.id.video_progress_view));
                        viewHolder.setDownloadPausedView(convertView.findViewById(R.id.download_paused));
                    }

                    break;
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course, parent, false);
                    sub = (Course) getChild(groupPosition, childPosition);
                    break;
            }

            // Both child layouts must contain R.id.title, because every row sets its title text.
            viewHolder.setTitleView(convertView.findViewById(R.id.title));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Falls back to an empty title when neither a lecture nor a course was found at this
        // position.
        String title = item != null ? item.getTitle() :
                sub != null ? sub.getTitle() : "";
        viewHolder.getTitleView().setText(title);

        if (item != null) {
            initImage(viewHolder, item);
            if (!isDiscoverMode) {
                initView(viewHolder, item);
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return !hasOnlyLectures && displayedLectures != null && !displayedLectures.isEmpty() ?
                displayedLectures.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Picks the group list that setCourse filled, based on hasOnlyLectures.
        return hasOnlyLectures ? headerLectures.get(groupPosition) : headerCourses.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // When the course has no sub-courses, headerCourses is the empty list made by setCourse,
        // so the count falls through to the lectures, or 0 if none were set.
        return (headerCourses != null && !headerCourses.isEmpty()) ? headerCourses.size() :
                (headerLectures == null) ? 0 : headerLectures.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The result does not depend on groupPosition, so all groups share one type. Example:
        // three sub-courses where two hold lectures directly and one holds sub-courses gives a
        // basicCourseCount of 2, not 3, so each group uses the sticky layout.
        return headerLectures != null && !headerLectures.isEmpty() ?
                TYPE_ITEM_LECTURE : hasOnlyBasicCourses ?
                TYPE_ITEM_BASIC_COURSE : TYPE_ITEM_STICKY_COURSE;
    }

    @Override
    public int getGroupTypeCount() {
        return 3;
    }

    @Override
    public View getGroupView(
            int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Course course = null;
        Lecture lecture = null;

        int type = getGroupType(groupPosition);
        switch (type) {
            case TYPE_ITEM_BASIC_COURSE:
                course = (Course) getGroup(groupPosition);
                break;
            case TYPE_ITEM_LECTURE:
                lecture = (Lecture) getGroup(groupPosition);
                break;
            case TYPE_ITEM_STICKY_COURSE:
                course = (Course) getGroup(groupPosition);
                break;
        }

        ViewHolder viewHolder;
        if (convertView == null) {

            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            switch (type) {
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course, parent, false);
                    break;
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_learn_lecture, parent, false);
                    break;
                case TYPE_ITEM_STICKY_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_sticky_course, parent, false);
                    break;
            }

            viewHolder = new ViewHolder();
            viewHolder.setTitleView(convertView.findViewById(R.id.title));
            // These lookups run for every layout; a layout without the id leaves the field null,
            // which initImage checks for the play icon.
            viewHolder.setExpandedImageView(convertView.findViewById(R.id.image_arrow));
            viewHolder.setToggleButton(convertView.findViewById(R.id.offline_on_off));
            viewHolder.setPlayIconImage(convertView.findViewById(R.id.play_icon_image));

            // The download views are looked up only for lecture groups outside discover mode, the
            // same condition under which initView runs below.
            if (!isDiscoverMode && lecture != null) {
                viewHolder.setFileSizeView(convertView.findViewById(R.id.lectureSizeView));
                viewHolder.setProgressTextView(convertView.findViewById(R.id.progressView));
                viewHolder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                viewHolder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));

                viewHolder.setOverlayView(convertView.findViewById(R.id.diasabled_overlay_view));
                viewHolder.setProgressBar(convertView.findViewById(R.id.download_progressbar));
                viewHolder.setDurationView(convertView.findViewById(R.id.duration));
                viewHolder.setAmountQuizQuestionsView(convertView.findViewById(R.id.quiz_questions));
                viewHolder.setVideoProgressView(convertView.findViewById(R.id.video_progress_view));
                viewHolder.setDownloadPausedView(convertView.findViewById(R.id.download_paused));
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String groupText = lecture != null ? lecture.getTitle() :
                course != null ? course.getTitle() : "";

        viewHolder.getTitleView().setText(groupText);

        if (lecture != null) {
            initImage(viewHolder, lecture);

            if (displayedLectures != null && !displayedLectures.isEmpty()) {
                // The arrow points up when the group is expanded and down when it is collapsed.
                int imageRes = isExpanded ? R.drawable.ic_expand_less_24px : R.drawable.ic_expand_more_24px;
                viewHolder.getExpandedImageView().setVisibility(View.VISIBLE);
                viewHolder.getExpandedImageView().setImageResource(imageRes);
                viewHolder.getExpandedImageView().setImageTintList(
                        ContextCompat.getColorStateList(context, R.color.raccoon_600));
            }

            if (!isDiscoverMode) {
                initView(viewHolder, lecture);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isHasOnlyBasicCourses() {
        return hasOnlyBasicCourses;
    }

    public boolean isHasOnlyLectures() {
        return hasOnlyLectures;
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    /**
     * Only hands on to the base class.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    /**
     * Rebuilds every group and child list from the given course and redraws. Example: a header
     * with sub-course B (lectures b1, b2) and sub-course C (no lectures) gives children [B, b1,
     * b2, C]; a header with direct lectures d1, d2 gives [d1, d2] and counts as basic.
     */
    public void setCourse(Course course) {
        // Fresh lists are created on each call, so no row from an earlier course survives; the
        // startable map is kept on purpose.
        headerCourses = new ArrayList<>();
        displayedLectures = new ArrayList<>();

        if (startableCoursesMap == null) {
            startableCoursesMap = new HashMap<>();
        }

        int basicCourseCount = 0;
        if (course.hasCourses()) {
            headerCourses = course.getCourses();
            // Cleared so that getGroupType does not see lectures left over from an earlier course.
            headerLectures = null;
            hasOnlyLectures = false;
        } else {
            headerLectures = course.getLectures();
            hasOnlyLectures = true;
        }

        if (!hasOnlyLectures) {
            for (Course item : headerCourses) {
                List<RealmObject> curSubCategories = new ArrayList<>();

                if (item.hasCourses()) {
                    List<Course> subCourses = item.getCourses();

                    for (Course subItem : subCourses) {
                        curSubCategories.add(subItem);

                        if (subItem.hasLectures()) {
                            curSubCategories.addAll(subItem.getLectures());
                        }
                    }
                } else {
                    if (item.hasLectures()) {
                        basicCourseCount++;
                        curSubCategories.addAll(item.getLectures());
                    }
                }

                // Added even when empty, so index i here always matches headerCourses index i.
                displayedLectures.add(curSubCategories);
            }

            // A header with neither sub-courses nor lectures is not counted, so even one such
            // header makes this false and switches the groups to the sticky layout.
            hasOnlyBasicCourses = basicCourseCount == headerCourses.size();
        }

        notifyDataSetChanged();
    }

    /**
     * The Boolean is unboxed into a boolean, so passing null throws a NullPointerException.
     */
    public void setDownloadMode(Boolean offlineMode) {
        isOfflineMode = offlineMode;
        notifyDataSetChanged();
    }

    /**
     * One value for the whole adapter; see initView for how -1 and values outside 0..100 are
     * treated.
     */
    public void setDownloadingCoursePercentage(int percent) {
        downloadingCoursePercentage = percent;
        notifyDataSetChanged();
    }

    /**
     * Redraws so the overlays, switch enabling and offline progress images follow the new network
     * state.
     */
    public void setHasNoNetworkConnection(boolean hasNoNetworkConnection) {
        this.hasNoNetworkConnection = hasNoNetworkConnection;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this one does not redraw; the lock icons change on the next bind.
     */
    public void setIsCourseOwned(boolean owned) {
        isCourseOwned = owned;
    }

    /**
     * Caches the views of one row so recycled rows skip findViewById. Fields that were not looked
     * up for a row, such as the download views of course rows or of rows in discover mode, stay
     * null.
     */
    public class ViewHolder {

        private ImageView playIconImage;
        private View videoProgressViewSecondary;
        private ImageView expandedImageView;
        private SwitchCompat toggleButton;
        private TextView fileSizeView;
        private TextView progressTextView;
        private View waitingView;
        private View completedView;
        private TextView titleView;
        private View overlayView;
        private ProgressBar progressBar;
        private TextView durationView;
        private TextView amountQuizQuestionsView;
        private View videoProgressView;
        private View downloadPausedView;

        public TextView getAmountQuizQuestionsView() {
            return amountQuizQuestionsView;
        }

        public View getCompletedView() {
            return completedView;
        }

        public View getDownloadPausedView() {
            return downloadPausedView;
        }

        public TextView getDurationView() {
            return durationView;
        }

        public ImageView getExpandedImageView() {
            return expandedImageView;
        }

        public TextView getFileSizeView() {
            return fileSizeView;
        }

        public View getOverlayView() {
            return overlayView;
        }

        public ImageView getPlayIconImage() {
            return playIconImage;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public TextView getProgressTextView() {
            return progressTextView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public SwitchCompat getToggleButton() {
            return toggleButton;
        }

        public View getVideoProgressView() {
            return videoProgressView;
        }

        public View getWaitingView() {
            return waitingView;
        }

        public void setAmountQuizQuestionsView(TextView amountQuizQuestionsView) {
            this.amountQuizQuestionsView = amountQuizQuestionsView;
        }

        public void setCompletedView(View completedView) {
            this.completedView = completedView;
        }

        public void setDownloadPausedView(View downloadPausedView) {
            this.downloadPausedView = downloadPausedView;
        }

        public void setDurationView(TextView durationView) {
            this.durationView = durationView;
        }

        public void setExpandedImageView(ImageView expandedImageView) {
            this.expandedImageView = expandedImageView;
        }

        public void setFileSizeView(TextView fileSizeView) {
            this.fileSizeView = fileSizeView;
        }

        public void setOverlayView(View overlayView) {
            this.overlayView = overlayView;
        }

        public void setPlayIconImage(ImageView playIconImage) {
            this.playIconImage = playIconImage;
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public void setProgressTextView(TextView progressTextView) {
            this.progressTextView = progressTextView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public void setToggleButton(SwitchCompat toggleButton) {
            this.toggleButton = toggleButton;
        }

        public void setVideoProgressView(View videoProgressView) {
            this.videoProgressView = videoProgressView;
        }

        public void setWaitingView(View waitingView) {
            this.waitingView = waitingView;
        }

    }
}
