/*
 * Turns one Courses object into a two-level expandable list. setCourse makes the course's
 * sub-courses, or else its lectures, the group rows, and flattens each group's sub-courses and
 * their lectures into one child list. Group and child views choose a layout by row type and keep
 * their subviews in a ViewHolder stored as the view's tag. For lecture rows, initImage and
 * initView draw the lock, free badge, download switch, progress and bookmark. These rows read
 * shared flags (owned, offline mode, network, download percentage), and each setter for them
 * triggers a redraw. The download switch hands save and cancel requests to offlineManager.
 */
package de.selvivo.android.module.medicalcourse.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.PurchasableState;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.module.bookmarks.SelectBookmarkListActivity;
import de.selvivo.android.module.courselevel.adapter.OfflineContentMangerListener;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileSizeResolver;
import de.selvivo.android.utils.SecondsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public class MedicalCourseExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups use all three types, matching getGroupTypeCount of 3. Children use only 0 and 1,
     * matching getChildTypeCount of 2.
     */
    protected static final int TYPE_ITEM_BASIC_COURSE = 0;
    protected static final int TYPE_ITEM_LECTURE = 1;
    protected static final int TYPE_ITEM_STICKY_COURSE = 2;

    private final Context context;

    private LayoutInflater mLayoutInflater;
    /**
     * -1 means no percentage has been reported. initView prints only values from 0 to 100, and for
     * paused downloads it shows "0%" while this is still -1.
     */
    private int downloadingCoursePercentage = -1;
    /**
     * When true, every lecture is drawn unlocked and no free badge is shown.
     */
    private boolean isCourseOwned;
    private boolean isOfflineMode;
    private boolean hasNoNetworkConnection;
    private boolean hasOnlyLectures;
    private boolean hasOnlyBasicCourses;
    /**
     * Holds the last delete-confirmation dialog. While it is showing, initView does not resync the
     * switch's checked state, so a redraw cannot flip the switch under the open dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Records which courses have already had access checked, so each course's startable flag is
     * written only once. Lookups depend on the equals and hashCode of Courses.
     */
    private Map<Courses, Boolean> startableCoursesMap;
    /**
     * Group rows. subCourses runs parallel to it: entry i holds the children of group i.
     */
    private List<Courses> headerCourses;
    private List<List<Courses>> subCourses;

    /**
     * Receives the save and cancel requests from the download switch.
     */
    OfflineContentMangerListener offlineManager;

    @Inject AppSharedPreferences appSharedPreferences;
    @Inject SelvivoApplication application;
    @Inject @Named("medicine") ModuleMediator moduleMediator;

    /**
     * The application context must be a SelvivoApplication, or the cast throws. The injected
     * fields are needed later by the bookmark click handler.
     */
    public MedicalCourseExpandableListAdapter(Context context, OfflineContentMangerListener offlineContentMangerListener, Courses course) {
        super();

        this.context = context;
        this.offlineManager = offlineContentMangerListener;

        ((SelvivoApplication)context.getApplicationContext()).inject(this);
        // Runs after injection. It also creates the three collections that later methods use
        // without null checks.
        setCourse(course);
    }

    public void setIsCourseOwned(boolean isCourseOwned) {
        this.isCourseOwned = isCourseOwned;
        notifyDataSetChanged();
    }

    /**
     * Example: course with sub-courses A and D. A has sub-courses B (2 lectures) and C (none); D
     * has no sub-courses and 3 lectures. Groups become [A, D]. A's children are [B, B's 2
     * lectures, C] and D's are its 3 lectures. basicCoursesCount is 1, not 2, so
     * hasOnlyBasicCourses is false.
     */
    public void setCourse(Courses course) {

        if (headerCourses == null) {
            headerCourses = new ArrayList<>();
        }
        if (subCourses == null) {
            subCourses = new ArrayList<>();
        }
        if (startableCoursesMap == null) {
            startableCoursesMap = new HashMap<>();
        }

        headerCourses.clear();

        // A course without sub-courses turns its lectures directly into groups, and those groups
        // have no children.
        if (course.hasCourses()) {
            headerCourses = course.getCourses();
            hasOnlyLectures = false;
        } else {
            headerCourses = course.getLectures();
            hasOnlyLectures = true;
        }
        // In lectures-only mode subCourses is not rebuilt and hasOnlyBasicCourses keeps its
        // earlier value. getChildrenCount and getChild do not read subCourses then.
        if (!hasOnlyLectures) {
            subCourses.clear();

            int basicCoursesCount = 0;
            for (Courses parentCourse : headerCourses) {
                List<Courses> childs = new ArrayList<>();
                if (parentCourse.hasCourses()) {
                    for (Courses childCourse : parentCourse.getCourses()) {
                        // The basic flag makes getChildType give sub-courses the basic layout.
                        // Lectures appended after them are not changed here.
                        childCourse.setIsBasic(true);
                        childs.add(childCourse);
                        if (childCourse.hasLectures()) {
                            childs.addAll( childCourse.getLectures());
                        }
                    }
                } else if (parentCourse.hasLectures()) {
                    // Counts groups that have lectures but no sub-courses. Only these are counted
                    // as basic courses.
                    basicCoursesCount++;
                    childs.addAll(parentCourse.getLectures());
                }
                // Adds one entry per group, even an empty one, so positions stay aligned with
                // headerCourses.
                subCourses.add(childs);

            }
            // True only when every group is a plain course with lectures. With zero groups, 0 == 0
            // also gives true.
            hasOnlyBasicCourses = basicCoursesCount == headerCourses.size();
        }

        notifyDataSetChanged();
    }

    /**
     * Each lecture's access is recomputed and its startable flag rewritten at its next bind. No
     * redraw is triggered here.
     */
    public void clearStartableCourseMap() {
        startableCoursesMap.clear();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    public void setHasNoNetworkConnection(boolean hasNoNetworkConnection) {
        this.hasNoNetworkConnection = hasNoNetworkConnection;
        notifyDataSetChanged();
    }

    public void setDownloadMode(Boolean downloadMode) {
        isOfflineMode = downloadMode;
        notifyDataSetChanged();
    }

    public boolean isOfflineMode() {
        return isOfflineMode;
    }

    public boolean isHasOnlyBasicCourses() {
        return hasOnlyBasicCourses;
    }

    public boolean isHasOnlyLectures() {
        return hasOnlyLectures;
    }

    @Override
    public int getGroupCount() {
        return headerCourses != null ? headerCourses.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headerCourses.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Courses course = headerCourses.get(groupPosition);
        ViewHolder holder;

        String title;

        if (convertView == null) {

            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (getGroupType(groupPosition)) {
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course,
                            parent, false);
                    break;
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_quiz_progress_lecture,
                            parent, false);
                    break;
                case TYPE_ITEM_STICKY_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_sticky_course,
                            parent, false);
                    break;
            }

            holder = new ViewHolder();

            holder.setTitleView((TextView) convertView.findViewById(R.id.title));
            holder.setExpandedImageView((ImageView) convertView.findViewById(R.id.image_arrow));

            holder.setToggleButton((SwitchCompat) convertView.findViewById(R.id.offline_on_off));
            holder.linearProgressBar = (ProgressBar) convertView.findViewById(R.id.linear_progress_bar);

            // Lecture-only subviews are looked up only for lecture rows. For course rows those
            // holder fields stay null, and initImage and initView run only for lectures.
            if (course.isLecture()) {
                holder.setFileSizeView((TextView) convertView.findViewById(R.id.lectureSizeView));
                holder.setProgressTextView((TextView) convertView.findViewById(R.id.progressView));
                holder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                holder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));
                holder.setOverlayView(convertView.findViewById(R.id.disabled_overlay_view));
                holder.setProgressBar((ProgressBar) convertView.findViewById(R.id.download_progressbar));
                holder.setDurationView((TextView) convertView.findViewById(R.id.duration));
                holder.setLabelFreeBadge((TextView) convertView.findViewById(R.id.label_free_badge));
                holder.setVideoProgressView((View) convertView.findViewById(R.id.video_progress_view));
                holder.setDownloadPausedView((View) convertView.findViewById(R.id.download_paused));
                holder.setLockImageView((ImageView) convertView.findViewById(R.id.icon_image_view));
                holder.setBookmarkView((ImageView) convertView.findViewById(R.id.bookmark_icon_view));

            }



            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        title = course.getTitle();
        holder.getTitleView().setText(title);

        // The chevron shows the expanded state only on sticky course rows. When every group is a
        // basic course, no arrow is set.
        if (!course.isLecture() && !hasOnlyBasicCourses) {
            int imgRes;
            if (isExpanded) {
                imgRes = R.drawable.chevron_up;
            } else {
                imgRes = R.drawable.chevron_down;
            }

            holder.getExpandedImageView().setVisibility(View.VISIBLE);
            holder.getExpandedImageView().setImageResource(imgRes);
        }

        if (course.isLecture()) {
            initImage(holder, course);
            initView(holder, course);
        }

        return convertView;
    }


    @Override
    public int getGroupTypeCount() {
        return 3;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Lectures-only groups have no children, and subCourses is not consulted.
        return !hasOnlyLectures ? subCourses.get(groupPosition).size() : 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return !hasOnlyLectures ? subCourses.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * One value shared by every row that is downloading, paused or preparing.
     */
    public void setDownloadingCoursePercentage(int percentage) {
        downloadingCoursePercentage = percentage;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Non-lecture groups use the basic layout when all groups are basic courses, and the
        // sticky layout otherwise. Lectures always use the lecture layout.
        if (!headerCourses.get(groupPosition).isLecture()) {
            if(hasOnlyBasicCourses) {
                return TYPE_ITEM_BASIC_COURSE;
            } else {
                return TYPE_ITEM_STICKY_COURSE;
            }
        } else {
            return TYPE_ITEM_LECTURE;
        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Children flagged basic (the sub-courses set in setCourse) get the basic layout. All
        // others get the lecture layout.
        return !subCourses.get(groupPosition).get(childPosition).getIsBasic() ?
                TYPE_ITEM_LECTURE : TYPE_ITEM_BASIC_COURSE;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Courses course = (Courses) getChild(groupPosition, childPosition);

        String title;

        ViewHolder holder;

        if (convertView == null) {

            // The type is checked only when inflating. Recycled views arrive already matched to
            // their type by getChildType.
            int type = getChildType(groupPosition, childPosition);

            // The holder is created before inflating so the lecture case can fill it. The title
            // view is looked up afterwards for both layouts.
            holder = new ViewHolder();
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (type) {
                case TYPE_ITEM_BASIC_COURSE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_basic_course,
                            parent, false);
                    break;
                case TYPE_ITEM_LECTURE:
                    convertView = mLayoutInflater.inflate(R.layout.listitem_quiz_progress_lecture,
                            parent, false);

                    // Set only for the lecture layout. initImage reads it, and initImage runs only
                    // for lectures.
                    holder.linearProgressBar = (ProgressBar) convertView.findViewById(R.id.linear_progress_bar);

                    // A child with the lecture layout that is not itself a lecture gets only the
                    // progress bar and the title.
                    if (course.isLecture()) {
                        holder.setToggleButton((SwitchCompat) convertView.findViewById(R.id.offline_on_off));
                        holder.setFileSizeView((TextView) convertView.findViewById(R.id.lectureSizeView));
                        holder.setProgressTextView((TextView) convertView.findViewById(R.id.progressView));
                        holder.setWaitingView(convertView.findViewById(R.id.inQueueView));
                        holder.setCompletedView(convertView.findViewById(R.id.downloaded_icon_view));
                        holder.setOverlayView(convertView.findViewById(R.id.disabled_overlay_view));
                        holder.setProgressBar((ProgressBar) convertView.findViewById(R.id.download_progressbar));
                        holder.setDurationView((TextView) convertView.findViewById(R.id.duration));
                        holder.setLabelFreeBadge((TextView) convertView.findViewById(R.id.label_free_badge));
                        holder.setVideoProgressView((View) convertView.findViewById(R.id.video_progress_view));
                        holder.setDownloadPausedView((View) convertView.findViewById(R.id.download_paused));
                        holder.setLockImageView((ImageView) convertView.findViewById(R.id.icon_image_view));
                        holder.setBookmarkView((ImageView) convertView.findViewById(R.id.bookmark_icon_view));
                    }
                    break;
            }

            holder.setTitleView((TextView) convertView.findViewById(R.id.title));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        title = course.getTitle();
        holder.getTitleView().setText(title);
        if (course.isLecture()) {
            initImage(holder, course);
            initView(holder, course);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * On a course's first bind, checks access, records it, and stores access-or-owned as the
     * startable flag; later binds reuse that flag. Example: FREE_FOR_LOGGED_IN and not owned gives
     * accessible, so the play icon; any other state and not owned gives the lock.
     */
    private void initImage(ViewHolder holder, Courses course) {

        holder.linearProgressBar.setProgress(course.getProgressCoursePercent());

        if (!startableCoursesMap.containsKey(course)) {
            boolean isStartableCourse = isAccessible(course);

            startableCoursesMap.put(course, isStartableCourse);
            // owned courses are always startable
            course.setIsStartrable(isStartableCourse || isCourseOwned);
        }

        // isCourseOwned is checked again here, so setIsCourseOwned(true) unlocks rows whose flag
        // was written earlier as not startable.
        boolean isLocked = !(isCourseOwned || course.isStartrable());

        int imgRes = isLocked ? R.drawable.ic_lock_24px : R.drawable.ic_play_circle_outline_black_24dp;

        holder.getLockImageView().setImageResource(imgRes);
    }

    /**
     * True only for the two free states. A null state counts as not accessible.
     */
    private boolean isAccessible(Courses course) {
        PurchasableState purchasableState = course.getPurchasableState();
        return purchasableState != null && (purchasableState.equals(PurchasableState.FREE_FOR_ALL)
                || purchasableState.equals(PurchasableState.FREE_FOR_LOGGED_IN));
    }

    private void initView(ViewHolder holder, Courses course) {
        TextView durationView = holder.getDurationView();
        durationView.setVisibility(View.VISIBLE);
        // Shows the duration converted from seconds, followed by the localized minutes label.
        durationView.setText(String.format("%s %s",
                SecondsUtils.convertSecondsToHMmSs(course.getDuration()), context.getResources().getString(R.string.label_minutes)));

        TextView labelFreeBadge = holder.getLabelFreeBadge();
        // The free badge appears only on free lectures the user does not own.
        if (isAccessible(course) && !isCourseOwned) {
            labelFreeBadge.setVisibility(View.VISIBLE);
        } else {
            labelFreeBadge.setVisibility(View.GONE);
        }

        DownloadState status = course.getDownloadState();
        // The switch and file size are shown only for startable lectures in offline mode.
        // Otherwise both are hidden.
        if (isOfflineMode && course.isStartrable()) {
            SwitchCompat toggleButton = holder.getToggleButton();

            toggleButton.setVisibility(course.isStartrable() ? View.VISIBLE : View.GONE);

            // Detaching the listener first means syncing the switch to the download state does not
            // start a save or delete.
            if (alertDialog == null || !alertDialog.isShowing()) {
                toggleButton.setOnCheckedChangeListener(null);
                toggleButton.setChecked(status != DownloadState.NONE);
            }

            // A new listener for this row's course is bound on every bind, because recycled views
            // can carry another course.
            toggleButton.setOnCheckedChangeListener(getDownloadButtonOnClickListener(course));

            // Without network, only completed downloads can be toggled, which means only deleting
            // them.
            if (hasNoNetworkConnection) {
                toggleButton.setEnabled(course.getDownloadState() == DownloadState.COMPLETED);
            } else {
                toggleButton.setEnabled(true);
            }

            TextView fileSizeView = holder.getFileSizeView();
            // The size is shown only for lectures not yet downloaded.
            fileSizeView.setVisibility(status == DownloadState.NONE && course.isStartrable() ? View.VISIBLE : View.GONE);

            String readableFileSize = FileSizeResolver.getReadableFileSize(course.getFileSize());
            // A size that resolves to "0" leaves the label empty.
            if (!readableFileSize.equals("0")) {
                fileSizeView.setText(readableFileSize);
            } else {
                fileSizeView.setText("");
            }

        } else {
            holder.getFileSizeView().setVisibility(View.GONE);
            holder.getToggleButton().setVisibility(View.GONE);
        }

        TextView progressTextView = holder.getProgressTextView();
        ProgressBar progressBar = holder.getProgressBar();
        // Preparing is kept separate so the paused-view step below can skip it.
        boolean isPreparing = status.equals(DownloadState.PREPARING);
        boolean isDownloadState = status.equals(DownloadState.DOWNLOADING) || course.getDownloadState().equals(DownloadState.PAUSED);

        if (isDownloadState || isPreparing){
            // An out-of-range value, including -1, leaves the earlier text in place.
            if (downloadingCoursePercentage >= 0 && downloadingCoursePercentage <= 100) {
                progressTextView.setText(downloadingCoursePercentage + "%");
            }
            progressTextView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressTextView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        View downloadPausedView = holder.getDownloadPausedView();
        // For preparing rows the paused view is left as it is.
        if (!isPreparing) {
            if (course.getDownloadState() == DownloadState.PAUSED) {
                downloadPausedView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE); // we don't want the progress bar print on paused view
                // A paused download with no reported percentage shows 0%.
                if (downloadingCoursePercentage == -1) {
                    progressTextView.setText("0%");
                }
            } else {
                downloadPausedView.setVisibility(View.GONE);
            }
        }

        holder.getCompletedView().setVisibility(status.equals(DownloadState.COMPLETED) ? View.VISIBLE : View.GONE);
        // The waiting view appears for any state other than COMPLETED and NONE: preparing,
        // downloading or paused.
        holder.getWaitingView().setVisibility(status != DownloadState.COMPLETED && status != DownloadState.NONE ? View.VISIBLE : View.GONE);
        // The overlay appears only when there is no network and the lecture is not completed.
        // Example: no network and DOWNLOADING gives a visible overlay.
        holder.getOverlayView().setVisibility(!hasNoNetworkConnection || status == DownloadState.COMPLETED ? View.GONE : View.VISIBLE);

        if (holder.getBookmarkView() != null) {
            if (course.isBookmarked()) {
                holder.getBookmarkView().setImageResource(R.drawable.ic_baseline_bookmark_marked);
            } else {
                holder.getBookmarkView().setImageResource(R.drawable.ic_baseline_bookmark);
            }

            // Users without a subscription get a prompt whose positive button opens the payment
            // wall with an empty bundle. Subscribed users who are offline get a notice. Anyone
            // else opens SelectBookmarkListActivity for this lecture.
            holder.getBookmarkView().setOnClickListener(v -> {
                // Uses the injected preferences and application, so injection must have run before
                // any click.
                if (!appSharedPreferences.isUserSubscribed(application.getLoggedInUser().getUId())) {
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.title_subscribe_to_get_bookmarks))
                            .setMessage(context.getString(R.string.content_subscribe_to_get_bookmarks))
                            .setPositiveButton((context.getString(R.string.subscribe_now_button)), (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                moduleMediator.openPaymentWall(bundle);
                            })
                            .setNegativeButton((context.getString(R.string.action_not_now)), (dialog, which) -> {
                            })
                            .show();
                    return;
                }

                if (hasNoNetworkConnection) {
                    new AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.message_no_internet_connection))
                            .setMessage(context.getString(R.string.content_no_bookmarks_while_offline))
                            .setPositiveButton(context.getString(R.string.response_ok), (dialog, which) -> {
                            })
                            .show();
                } else {
                    // open bookmark list
                    Intent intent = new Intent(context, SelectBookmarkListActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the course's long uid as a string, with the scope fixed to lectures.
                    bundle.putString("bookmarkedItemId", String.valueOf(course.getUidLong()));
                    bundle.putString("scope", "lectures");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        // The bookmark icon is hidden in offline mode.
        holder.getBookmarkView().setVisibility(isOfflineMode ? View.GONE : View.VISIBLE);
    }

    /**
     * For a lecture not yet downloaded, asks offlineManager to save it and sets the switch to the
     * result. Otherwise it asks for confirmation: yes cancels the download and redraws, no
     * re-checks the switch.
     */
    private CompoundButton.OnCheckedChangeListener getDownloadButtonOnClickListener(final Courses course) {
        return (compoundButton, b) -> {
            if (course.getDownloadState() == DownloadState.NONE) {
                boolean isChecked = offlineManager.saveOffline(context, course);
                // Detach, set, reattach: changing the checked state this way does not re-enter
                // this listener.
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(isChecked);
                compoundButton.setOnCheckedChangeListener(getDownloadButtonOnClickListener(course));
            } else {
                // Stored so initView can tell that a dialog is open. The dialog cannot be
                // cancelled, so one of its two buttons always decides.
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.app_name))
                        .setMessage(context.getResources().getString(R.string.message_delete_offline_unit))
                        .setPositiveButton(R.string.answer_yes, (dialogInterface, i) -> {
                            offlineManager.cancelDownload(course);
                            notifyDataSetChanged();
                        })
                        .setNegativeButton(R.string.answer_no, (dialogInterface, i) -> {
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(true);
                            compoundButton.setOnCheckedChangeListener(getDownloadButtonOnClickListener(course));
                        })
                        .setCancelable(false).show();
            }
        };
    }

    /**
     * Caches the subviews found once per inflated row. Any subview absent from that row's layout,
     * or skipped for non-lecture rows, stays null.
     */
    public class ViewHolder {
        private TextView titleView;
        private ImageView expandedImageView;
        private SwitchCompat toggleButton;
        private TextView fileSizeView;
        private TextView progressTextView;
        private View completedView;
        private View waitingView;
        private View overlayView;
        private ProgressBar progressBar;
        private TextView durationView;
        private TextView labelFreeBadge;
        private View videoProgressView;
        private View downloadPausedView;
        private ImageView lockImageView;
        /**
         * Set in getGroupView, and in getChildView for lecture rows. In other child rows it stays null.
         */
        public ProgressBar linearProgressBar;
        private ImageView bookmarkView;

        public TextView getTitleView() {
            return titleView;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public ImageView getExpandedImageView() {
            return expandedImageView;
        }

        public void setExpandedImageView(ImageView expandedImageView) {
            this.expandedImageView = expandedImageView;
        }

        public SwitchCompat getToggleButton() {
            return toggleButton;
        }

        public void setToggleButton(SwitchCompat toggleButton) {
            this.toggleButton = toggleButton;
        }

        public TextView getFileSizeView() {
            return fileSizeView;
        }

        public void setFileSizeView(TextView fileSizeView) {
            this.fileSizeView = fileSizeView;
        }

        public TextView getProgressTextView() {
            return progressTextView;
        }

        public void setProgressTextView(TextView progressTextView) {
            this.progressTextView = progressTextView;
        }

        public View getCompletedView() {
            return completedView;
        }

        public void setCompletedView(View completedView) {
            this.completedView = completedView;
        }

        public View getWaitingView() {
            return waitingView;
        }

        public void setWaitingView(View waitingView) {
            this.waitingView = waitingView;
        }

        public View getOverlayView() {
            return overlayView;
        }

        public void setOverlayView(View overlayView) {
            this.overlayView = overlayView;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        public TextView getDurationView() {
            return durationView;
        }

        public void setDurationView(TextView durationView) {
            this.durationView = durationView;
        }

        public TextView getLabelFreeBadge() {
            return labelFreeBadge;
        }

        public void setLabelFreeBadge(TextView labelFreeBadge) {
            this.labelFreeBadge = labelFreeBadge;
        }

        public View getVideoProgressView() {
            return videoProgressView;
        }

        public void setVideoProgressView(View videoProgressView) {
            this.videoProgressView = videoProgressView;
        }

        public View getDownloadPausedView() {
            return downloadPausedView;
        }

        public void setDownloadPausedView(View downloadPausedView) {
            this.downloadPausedView = downloadPausedView;
        }

        public ImageView getLockImageView() {
            return lockImageView;
        }

        public void setLockImageView(ImageView lockImageView) {
            this.lockImageView = lockImageView;
        }

        public ImageView getBookmarkView() {
            return bookmarkView;
        }

        public void setBookmarkView(ImageView bookmarkView) {
            this.bookmarkView = bookmarkView;
        }

    }
}
