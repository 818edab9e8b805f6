/*
 * Shows one course's learning page: its title, image, learn-progress bar, an expandable list of
 * its lectures and sub-courses, and a call-to-action button that starts, continues or unlocks the
 * course. init reads the course from the fragment's Realm by the UID argument and fills the views,
 * then onStart registers the network receiver and EventBus and calls onRefresh, which loads
 * content through CoursesContentService; the result returns in onRequestCompleted, which rebuilds
 * the list, progress and button. Connectivity is kept in hasNoNetworkConnectivity, updated by a
 * broadcast receiver and pushed into the list adapter. Download progress events from EventBus are
 * applied on the main thread, and an action mode from the options menu puts the adapter into
 * download mode while hiding the header.
 */
package de.selvivo.android.module.course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.config.sync.SyncAdapter;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseLearnProgress;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.RelationState;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.ActiveContentService;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.GetCourseRelationService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.course.utils.CourseUtils;
import de.selvivo.android.module.discover.ICtaFlow;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.RequestsThreadPoolExecutor;
import de.selvivo.android.utils.ThreadInitializer;
import de.selvivo.android.utils.WrapperExpandableListAdapter;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LearnCourseFragment extends BaseAppFragment implements CommunicationService<Course>, ICtaFlow {

    /**
     * Used by displayImage only when the course carries no stored image bytes.
     */
    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    /**
     * Opens the lecture screen and the payment wall from the bundles built in this fragment.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    /**
     * Passed into the list adapter and asked to resume downloads in onStart and onRefresh.
     */
    @Inject
    OfflineContentManager offlineHelper;

    private final String LOG_TAG = "LearnCourseFragment";

    @BindView(android.R.id.list)
    ExpandableListView coursesListView;

    @BindView(R.id.progress_learn_progressbar)
    ProgressBar learnProgressBar;

    @BindView(R.id.title)
    TextView courseTitleView;

    @BindView(R.id.learn_progress_percentage)
    TextView learnProgressPercentages;

    /**
     * Looked up in the activity's view tree in onCreateView, not bound from the fragment layout,
     * so it may be null; displayImage checks it only on the byte path.
     */
    ImageView imageView;

    @BindView(R.id.action_cta)
    Button ctaButton;
    /**
     * Found with a plain findViewById; initInAppBrowserButton does nothing while it is null.
     */
    Button ctaButtonInAppBrowserButton;

    private View rootView;
    private View listFooterView;

    /**
     * The content request in flight: set in triggerCoursePageRefresh, cleared at the end of
     * onRequestCompleted, and cancelled by selectItem and onStop.
     */
    private CoursesContentService courseTask;
    private Course course;
    /**
     * Relation state from the last CONTENT_ACCESSIBLE or owned CONTENT_UPDATED result; null until
     * one arrives.
     */
    private RelationState relationState;

    private MenuItem offlineMenuItem;
    private MenuItem courseInformationMenuItem;
    private MenuItem offlineMenuItemBookmark;

    /**
     * Created once by createExpandableListView and reused; the list view shows wrapperAdapter, so
     * group counts are read from the wrapper.
     */
    private CourseExpandableListAdapter coursesListViewAdapter;
    private WrapperExpandableListAdapter wrapperAdapter;

    /**
     * Built in onCreate, registered in onStart and unregistered in onStop; it only recomputes the
     * no-network flag.
     */
    private BroadcastReceiver networkBroadcastReceiver;
    private boolean hasNoNetworkConnectivity;
    /**
     * Shared pool used for the content request and the file-size request.
     */
    private Executor threadPoolExecutor;

    /**
     * Main-thread Realm opened in onCreate and closed in onDestroy; init and the
     * CONTENT_ACCESSIBLE branch read the course through it.
     */
    private Realm realm;

    /**
     * Set in init; when null, init stops after the title and image.
     */
    private User loggedInUser;

    boolean isTouched = false;

    @Inject
    public LearnCourseFragment() {
    }

    /**
     * Puts the button into continue mode. A click disables it and continueLecturePlaying enables
     * it again; offline the stored resume point is used at once, online PlayerResumeService is
     * first asked for the course's last position. The callback ignores the lecture it gets and
     * reads course.getResumeLecture() again.
     */
    private void continueCourse() {
        ctaButton.setText(getString(R.string.action_continue));

        ctaButton.setOnClickListener(v -> {
            ctaButton.setEnabled(false);

            if (!application.isConnected()) {
                continueLecturePlaying();
            } else {

                new PlayerResumeService(lecture -> LearnCourseFragment.this.continueLecturePlaying(), getActivity(), WSConfig.buildServiceURL("course/%s/last-position.json", course.getUId())).execute();
            }
        });
    }

    /**
     * Opens the lecture saved as the resume point, passing the lecture UID derived by
     * Lecture.getLuid from the resume id, the course UID, the seconds to resume at and the title.
     */
    private void continueLecturePlaying() {
        ResumeLecture resumeTitle = course.getResumeLecture();

        if (resumeTitle != null && getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", Lecture.getLuid(resumeTitle.getId()));
            bundle.putString("arg_course_uid", course.getUId());
            bundle.putInt("resume_player_time", resumeTitle.getSeconds());
            bundle.putString("title", resumeTitle.getTitle());


            moduleMediator.openLecture(bundle);
        }
        // Runs even when nothing was opened, so the button is usable again after a missing resume
        // lecture or a detached fragment.
        ctaButton.setEnabled(true);
    }

    /**
     * On the first call builds the adapter, the wrapper and the list; later calls clear the
     * adapter's startable-course map before handing it the new course, and re-attach the wrapper
     * if the list has lost its adapter. Listeners, the swipe scroll listener, the ownership flag
     * and the network flag are set again on every call.
     */
    private void createExpandableListView(Course course) {
        if (coursesListViewAdapter == null) {
            coursesListViewAdapter = new CourseExpandableListAdapter(getActivity(), false, offlineHelper, course, true);
            wrapperAdapter = new WrapperExpandableListAdapter(coursesListViewAdapter);

            initViews();
        } else {
            coursesListViewAdapter.clearStartableCourseMap();
            coursesListViewAdapter.setCourse(course);

            if (coursesListView.getAdapter() == null) {
                coursesListView.setAdapter(wrapperAdapter);
            }
        }

        // With only basic courses every group is expanded, and the group click listener keeps them
        // expanded.
        if (coursesListViewAdapter.isHasOnlyBasicCourses()) {
            for (int gropuPos = 0; gropuPos < wrapperAdapter.getGroupCount(); gropuPos++) {
                coursesListView.expandGroup(gropuPos);
            }
        }

        coursesListViewAdapter.setIsCourseOwned(course.isOwned());

        setListViewListeners();
        setSwipeOnScrollListener(rootView, coursesListView);

        coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
    }

    /**
     * Prefers image bytes stored on the course; BitmapFactory returns null for bytes it cannot
     * decode, which leaves the image view empty. Without bytes the image URL goes to the image
     * wrapper.
     */
    private void displayImage(Course course) {
        if (course.getImageByte() != null) {
            InputStream inputStream = new ByteArrayInputStream(course.getImageByte());
            Bitmap b = BitmapFactory.decodeStream(inputStream);

            if (imageView != null) {
                imageView.setImageBitmap(b);
            }
        } else {
            imageWrapper.load(imageView, course.getImageURL());
        }
    }

    /**
     * Depth-first search for the first lecture the user may start. An owned course gives its first
     * lecture; otherwise the first lecture free for all or free for logged-in users wins, and
     * failing that each sub-course is searched in order. Example: a non-owned course whose own
     * lectures are all purchasable, with a free lecture in its second sub-course, returns that
     * lecture. Returns null when nothing matches.
     */
    private Lecture findFirstLecture(Course course) {
        if (course.hasLectures()) {
            // The relation is read per course, so in the recursion a sub-course is judged by its
            // own relation, not its parent's.
            if (course.getRelation() != null && course.getRelation().equals(RelationState.OWNED)) {
                return course.getLectures().get(0);
            } else {

                for (Lecture lecture : course.getLectures()) {
                    if (lecture.getPurchasableState() == PurchasableState.FREE_FOR_ALL
                            || lecture.getPurchasableState() == PurchasableState.FREE_FOR_LOGGED_IN) {
                        return lecture;
                    }
                }
            }
        }


        if (course.hasCourses()) {
            for (Course c : course.getCourses()) {

                Lecture availableLecture = findFirstLecture(c);

                if (availableLecture != null) {
                    return availableLecture;
                }
            }
        }

        return null;
    }

    /**
     * Only asks for sizes when CourseUtils reports them missing; the result is just logged.
     */
    private void getFileSizes(Course course) {

        if (!new CourseUtils().areFileSizesRetrieved(course)) {
            new FilesSizesService(result -> Log.d(LOG_TAG, "File size retrieved."), getActivity()).executeOnExecutor(threadPoolExecutor, course.getUId());
        }

    }

    /**
     * Runs when the download action mode is created: fills its menu and title, then hides the
     * action bar and the call-to-action button.
     */
    private void inflateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.context_menu_offline, menu);
        mode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        showHeaderView(false);

    }

    /**
     * Callback of the download-selection mode started from the save-offline menu item. Creation
     * returns false while no adapter exists, so the mode cannot appear before the list is built;
     * ending the mode leaves download mode and restores the header.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (coursesListViewAdapter != null) {
                inflateActionMode(mode, menu);
                coursesListViewAdapter.setDownloadMode(true);
                return true;
            }

            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the system the menu was not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Every item click is reported as handled without acting on the item.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.setDownloadMode(false);
                showHeaderView(true);
            }
        }
    };

    private void init() {

        // A course not in Realm yet is built from the arguments, unsaved, so the refresh in onStart
        // can load it. Nothing beyond binding happens if no user is logged in.
        String courseUid = getArguments().getString("arg_course_uid", "");
        course = Course.getCourse(realm, courseUid);
        Log.d("http", "Init course:" + courseUid);
        if (course == null) {
            course = new Course();
            course.setUId(courseUid);
            course.setNormalizedTitle(getArguments().getString("normalized_title"));
            course.setTitle(getArguments().getString("title"));
        }
        // Shows the title and image whether or not a user is logged in.
        if (course != null) {
            courseTitleView.setText(course.getTitle());
            displayImage(course);
            loggedInUser = application.getLoggedInUser();
            if (loggedInUser != null) {

                // The course title is shown in courseTitleView, so the action bar title is
                // cleared.
                getActionBar().setTitle("");

                showLearnProgress(course);

                initInAppBrowserButton(course);

                // Without content the list is not built and the button is hidden; the
                // CONTENT_ACCESSIBLE result of the refresh in onStart builds them later.
                if (course.hasContent()) {
                    createExpandableListView(course);
                    getFileSizes(course);
                    initializeCtaButton(course);
                } else {
                    ctaButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The second button is shown only when the course has an in-app browser URL, and a click opens
     * that URL in WebViewActivity.
     */
    private void initInAppBrowserButton(Course course) {
        if (ctaButtonInAppBrowserButton != null) {
            String url = course.getInAppBrowserUrl();

            if (url != null) {
                ctaButtonInAppBrowserButton.setVisibility(View.VISIBLE);
                ctaButtonInAppBrowserButton.setOnClickListener(v -> openWebViewFor(url));
                ctaButtonInAppBrowserButton.setText(getText(R.string.action_cta_in_app_browser));
            } else {
                ctaButtonInAppBrowserButton.setVisibility(View.GONE);
            }

        }
    }

    private void initViews() {
        initializeListView();
    }

    /**
     * Chooses the button's mode; it reads the adapter, so it must run after
     * createExpandableListView. Owned courses start when the stored progress is exactly 0 and
     * continue otherwise, including when no progress exists. Other courses start when progress is
     * missing or 0 and free contents exist, else offer unlocking when a price is set, else stay
     * hidden. Example: not owned, progress 40, price set gives the unlock button. Offline mode or
     * a detached fragment hides it.
     */
    private void initializeCtaButton(Course course) {

        int visibility = View.GONE;
        FragmentActivity activity = getActivity();

        if (activity != null && !coursesListViewAdapter.isOfflineMode()) {

            if (course.isOwned()) {

                if (course.getCourseLearnProgress() != null && course.getCourseLearnProgress().getValue() == 0) {
                    startCourse();
                } else {
                    continueCourse();
                }

                visibility = View.VISIBLE;
            } else {
                CourseLearnProgress learnProgress = course.getCourseLearnProgress();

                if ((learnProgress == null || learnProgress.getValue() == 0) && course.hasFreeContents(course)) {
                    startCourse();
                    visibility = View.VISIBLE;
                } else if (course.getPrice() != null) {
                    buyCourse();
                    visibility = View.VISIBLE;
                }
            }
        }

        ctaButton.setVisibility(visibility);
    }

    /**
     * The footer is added first and removed again when the adapter holds only basic courses or
     * only lectures.
     */
    private void initializeListView() {
        if (getActivity() != null) {
            listFooterView = getActivity().getLayoutInflater().inflate(R.layout.listview_footer, coursesListView, false);
            coursesListView.addFooterView(listFooterView);
        }

        coursesListView.setAdapter(wrapperAdapter);

        if (coursesListViewAdapter.isHasOnlyBasicCourses() || coursesListViewAdapter.isHasOnlyLectures()) {
            coursesListView.removeFooterView(listFooterView);
            coursesListView.setFooterDividersEnabled(true);
        }
    }

    /**
     * EventBus calls the subscriber on the posting thread, so the work is posted to the main
     * thread. The adapter always gets the new percentage; an alert is shown only for a disabled
     * download manager, denied access or an unreachable server, while other states change nothing
     * more.
     */
    private void notifyOfflineContentChanged(DownloadProgressEvent downloadprogressEvent) {

        ThreadInitializer.executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setDownloadingCoursePercentage(downloadprogressEvent.getProgress());
                }

                if (getActivity() != null) {
                    switch (downloadprogressEvent.getDownloadManagerState()) {
                        case DISABLED:
                            uiMessagesHandler.setAlert(getActivity(),
                                    getActivity().getString(R.string.title_download_not_possible),
                                    getActivity().getString(R.string.message_download_manager_disabled));
                            break;

                        case ACCESS_DENIED:
                            uiMessagesHandler.setAlert(getActivity(),
                                    getActivity().getString(R.string.title_download_not_allowed),
                                    getActivity().getString(R.string.message_bought_content_not_downloadable));
                            break;

                        case SERVER_NOT_ACCESSIBLE:
                            uiMessagesHandler.setAlert(getActivity(),
                                    getActivity().getString(R.string.title_download_not_possible),
                                    getActivity().getString(R.string.message_server_not_accessible_while_downloading));

                            break;
                    }
                }

            }
        });
    }

    /**
     * Pops the top back-stack entry, then replaces the container with a CourseDeciderFragment for
     * the same course under the tag fragment_course and adds that to the back stack. commit throws
     * IllegalStateException after the activity has saved its state; that case is only logged.
     */
    private void openDeciderContainer(Course course) {

        try {
            getActivity().getSupportFragmentManager().popBackStack();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            CourseDeciderFragment fragment = new CourseDeciderFragment();
            Bundle args = new Bundle();
            args.putString("arg_course_uid", course.getUId());
            fragment.setArguments(args);

            ft.replace(R.id.container, fragment, "fragment_course").addToBackStack(null);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.e(LOG_TAG, "", e);
        }
    }

    private void openWebViewFor(String url) {
        Intent intent = WebViewActivity.createIntent(getActivity(), url, getString(R.string.app_name), R.drawable.ic_close_black_24dp);
        startActivity(intent);
    }

    private void saveLearnProgressImages(String courseUid) {
        // Works on the stored copy, looked up by UID in this thread's own Realm.
        Realm realm = Realm.getDefaultInstance();
        Course savedCourse = Course.getCourse(realm, courseUid);
        try {
            // Each lecture with progress gets its image bytes from FileUtils, and a transaction
            // writes them onto the progress and the lecture.
            if (savedCourse.hasLectures()) {
                for (Lecture lectureFromList : savedCourse.getLectures()) {
                    // Returns before the sub-courses are visited; finally still closes this call's
                    // Realm.
                    if (Thread.currentThread().isInterrupted())
                        return;

                    CourseLearnProgress learnProgress = lectureFromList.getCourseLearnProgress();
                    if (learnProgress != null) {
                        byte[] byteImage = FileUtils.getByteArrayImage(learnProgress.getImage());

                        if (byteImage != null) {

                            realm.executeTransaction(r -> {
                                                         learnProgress.setLearnProgressImage(byteImage);
                                                         r.copyToRealmOrUpdate(learnProgress);
                                                         lectureFromList.setCourseLearnProgress(learnProgress);
                                                         r.copyToRealmOrUpdate(lectureFromList);
                                                     }
                            );
                        }
                    }
                }
            }

            // Each sub-course is handled by UID in a nested call that opens and closes its own
            // Realm instance.
            if (savedCourse.hasCourses()) {
                List<Course> courses = savedCourse.getCourses();
                for (int i = 0; i < courses.size(); i++) {
                    saveLearnProgressImages(courses.get(i).getUId());
                }
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not save the progress images", e);
        } finally {
            realm.close();
        }
    }

    /**
     * Only the UID crosses to the background thread, because a Realm object read on one thread
     * cannot be used on another.
     */
    private void saveLearnProgressImagesInBackground(Course course) {
        String courseUid = course.getUId();
        ThreadInitializer.executeOnBackgroundThread(() -> saveLearnProgressImages(courseUid));
    }

    /**
     * Cancels a running content request first. The lecture starts when it is owned, when its
     * purchasable state is neither PURCHASABLE nor IN_COURSE_ONLY, or when the course has nonzero
     * progress; otherwise a lock toast appears. Example: a purchasable, unowned lecture with
     * course progress 0 is locked, and with progress 15 it starts.
     */
    private void selectItem(Lecture lecture) {

        if (courseTask != null) {
            courseTask.cancel(true);
        }

        CourseLearnProgress progress = course.getCourseLearnProgress();
        PurchasableState lecturePurchasableState = lecture.getPurchasableState();
        if (lecture.isOwned() ||
                ((lecturePurchasableState != PurchasableState.PURCHASABLE && lecturePurchasableState != PurchasableState.IN_COURSE_ONLY)
                || (progress != null && progress.getValue() != 0))) {

            startLecture(lecture);
        } else {
            uiMessagesHandler.showCustomToastMessageFor(getActivity(), "", R.drawable.ic_lock_24px);
        }
    }

    private void setListViewListeners() {

        // A child lecture starts only when it is usable offline or the device is online, and the
        // adapter is not in offline mode.
        coursesListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Object child = coursesListViewAdapter.getChild(groupPosition, childPosition);

            if (child != null && child instanceof Lecture) {

                Lecture lecture = (Lecture) child;

                // Blocks lectures not fully downloaded while there is no network.
                boolean showWarningMessage = (hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED);

                if (!showWarningMessage && !coursesListViewAdapter.isOfflineMode()) {
                    selectItem(lecture);
                }
            }

            // Returning false leaves the default child click handling in place.
            return false;
        });

        // A group that is itself a lecture behaves like a child click and consumes the click,
        // including the blocked offline case; other groups toggle expansion.
        coursesListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Object group = coursesListViewAdapter.getGroup(groupPosition);

            if (group != null && group instanceof Lecture) {
                Lecture lecture = (Lecture) group;

                boolean showWarningMessage = hasNoNetworkConnectivity && lecture.getDownloadState() != DownloadState.COMPLETED;
                if (!showWarningMessage && !coursesListViewAdapter.isOfflineMode()) {
                    selectItem(lecture);
                    return true;
                } else if (showWarningMessage) {
                    return true;
                }
            }

            // Also reached for lecture groups in offline mode. Example: an expanded course group
            // collapses, but with only basic courses expandGroup runs again so it stays open.
            if (parent.isGroupExpanded(groupPosition) && !coursesListViewAdapter.isHasOnlyBasicCourses()) {

                parent.collapseGroup(groupPosition);
            } else {

                parent.expandGroup(groupPosition, true);
            }

            return true;
        });


        coursesListView.setOnItemLongClickListener((parent, v, position, id) -> {
            coursesListView.setItemChecked(position, true);
            // False lets the default long-press handling continue after the item is checked.
            return false;
        });
    }

    /**
     * Restoring the header recomputes the button from the current course instead of bringing back
     * its earlier state.
     */
    private void showHeaderView(boolean show) {
        if (show) {
            getActionBar().show();
            initializeCtaButton(course);
        } else {
            getActionBar().hide();
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Example: progress 42 shows "42% " followed by the label; with no progress the text reads 0%
     * and the bar is left where it was.
     */
    private void showLearnProgress(Course course) {
        if (getActivity() != null) {
            CourseLearnProgress learnProgress = course.getCourseLearnProgress();
            if (learnProgress != null) {

                learnProgressPercentages.setText(String.format("%s%% %s", learnProgress.getValue(), getString(R.string.label_learn_progress_percentage)));
                learnProgressBar.setProgress(learnProgress.getValue());

            } else {
                learnProgressPercentages.setText(String.format("%s%% %s", 0, getString(R.string.label_learn_progress_percentage)));
            }
        }
    }

    /**
     * Does nothing when findFirstLecture finds no startable lecture.
     */
    private void startFirstLecture() {
        Lecture lecture = findFirstLecture(course);

        if (lecture != null) {
            startLecture(lecture);
        }
    }

    private void startLecture(Lecture lecture) {
        Bundle bundle = new Bundle();

        if (lecture.getUId() != null) {
            bundle.putString("arg_lecture_uid", lecture.getUId());
        }

        // Uses the lecture's direct parent, which may be a sub-course rather than this page's
        // course.
        if (lecture.getParent() != null) {
            bundle.putString("arg_course_uid", lecture.getParent().getUId());
        }

        bundle.putString("normalized_title", lecture.getNormalizedTitle());
        bundle.putString("title", lecture.getTitle());
        bundle.putBoolean("owned", lecture.isOwned());


        moduleMediator.openLecture(bundle);
    }

    /**
     * Shows the refresh spinner and runs the request on the shared pool, keyed by the course's
     * normalized title rather than its UID; onRequestCompleted receives the result.
     */
    private void triggerCoursePageRefresh() {
        startSwipeRefreshing(rootView);

            courseTask = new CoursesContentService(this, getActivity(), TextUtils.equals("medicine", "medicine") ? "courses/%s" : "course/content/%s.json?user_learn_progress=1&is_discovery=0");
            courseTask.executeOnExecutor(threadPoolExecutor, course.getNormalizedTitle());
    }

    /**
     * Writes the relation state in a transaction on a separate Realm instance, closed by
     * try-with-resources.
     */
    private void updateCourseRelation(Course freshCourse, RelationState relationState) {
        try (Realm instance = Realm.getDefaultInstance()) {
            instance.executeTransaction(realm -> freshCourse.getRelation().saveRelation(relationState));
        }
    }

    @Override
    public void buyCourse() {
        ctaButton.setText(getString(R.string.action_unlock_started_course));
        ctaButton.setOnClickListener(v -> openPurchaseDialog());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 10002 && application.isConnected()) {

            startSwipeRefreshing(rootView);
            onRefresh();

            if (coursesListViewAdapter != null) {
                coursesListViewAdapter.clearStartableCourseMap();
            }
        }

        if (requestCode == 10003) {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();

                new ActiveContentService(null, getActivity()).execute();
            }
        }

        if (requestCode == 10003 && resultCode == 10008) {
            getActivity().finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        realm = Realm.getDefaultInstance();

        hasNoNetworkConnectivity = !application.haveNetworkConnection();

        networkBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                hasNoNetworkConnectivity = !application.haveNetworkConnection();

                if (coursesListViewAdapter != null) {
                    coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
                }
            }
        };

        threadPoolExecutor = RequestsThreadPoolExecutor.getThreadPoolExecutor();

        if (WSConfig.isInSubscriptionMode()) {
            ApiService.startSubscriptionConfigurationsAction(getContext());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_offline, menu);

        offlineMenuItem = menu.findItem(R.id.action_save_offline);
        offlineMenuItemBookmark = menu.findItem(R.id.bookmark_icon_view);
        courseInformationMenuItem = menu.findItem(R.id.action_course_information);

        offlineMenuItem.getIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_IN));

        offlineMenuItemBookmark.getIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_IN));

        MenuItem actionDownloadPdf = menu.findItem(R.id.action_download_pdf);
        actionDownloadPdf.getIcon().setColorFilter(application.isConnected() ? Color.WHITE : getResources().getColor(R.color.raccoon_600), PorterDuff.Mode.SRC_IN);
        actionDownloadPdf.setEnabled(application.isConnected());
        actionDownloadPdf.setVisible(course.getEBooks() != null && !course.getEBooks().isEmpty());

        if (offlineMenuItem != null) {
            offlineMenuItem.setVisible(true);
        }

        // shown in every app except the one with id "de.selvivo.android"
        if (!TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android")) {
            offlineMenuItemBookmark.setVisible(true);
            courseInformationMenuItem.setVisible(true);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_learn, container, false);

        ButterKnife.bind(this, rootView);
        imageView = getActivity().findViewById(R.id.image);
        ctaButtonInAppBrowserButton = rootView.findViewById(R.id.action_discover);

        setHasOptionsMenu(true);
        getSwipeLayout(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null) {
            realm.close();
        }
    }

    @Subscribe
    public void onEvent(DownloadProgressEvent downloadProgressEvent) {
        notifyOfflineContentChanged(downloadProgressEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_save_offline) {

            Toolbar bar = getActivity().findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);
            bar.startActionMode(mActionModeCallback);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        if (application.isConnected()) {

            triggerCoursePageRefresh();
            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    @Override
    public void onRequestCompleted(Course requestedCourse) {
        if (requestedCourse != null && getActivity() != null) {

            switch (requestedCourse.getRequestStatusCode()) {
                case NO_CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    break;

                // Stops the spinner and shows the server-blocked message as a toast.
                case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                    stopSwipeRefreshing(rootView);
                    uiMessagesHandler.showToastMessageFor(getActivity(),
                            getString(R.string.message_app_server_blocker), 7000);
                    break;

                case CONTENT_UPDATED:
                    // Stops here when no relation came back, or when the relation state is
                    // unchanged since the last CONTENT_ACCESSIBLE or CONTENT_UPDATED result, so a
                    // repeated response does not rebuild the list or the call-to-action button.
                    if (requestedCourse.getRelation() == null || relationState != null && relationState == requestedCourse.getRelation().getRelation()) {
                        break;
                    }

                    // Stores the new relation, marks this page's course as OWNED and rebuilds
                    // progress, list and button.
                    if (requestedCourse.isOwned()) {
                        if (requestedCourse.getRelation() != null) {
                            relationState = requestedCourse.getRelation().getRelation();
                        }

                        updateCourseRelation(course, RelationState.OWNED);

                        showLearnProgress(course);
                        createExpandableListView(course);
                        initializeCtaButton(course);
                    } else if (requestedCourse.isTrialMode()) {
                        Log.d(LOG_TAG, "Course is TRIAL");
                        if (coursesListViewAdapter != null) {
                            coursesListViewAdapter.clearStartableCourseMap();
                        }

                        createExpandableListView(course);
                    } else {
                        Log.d(LOG_TAG, "Course is available. Open shop view");
                        openDeciderContainer(requestedCourse);
                    }
                    break;

                case CONTENT_ACCESSIBLE:
                    stopSwipeRefreshing(rootView);
                    // Brings this Realm up to date with writes committed on other threads before
                    // the course is read again.
                    realm.refresh();

                    course = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();

                    if (course.getRelation() != null) {
                        relationState = course.getRelation().getRelation();
                    }

                    courseTitleView.setText(course.getTitle());

                    saveLearnProgressImagesInBackground(course);

                    showLearnProgress(course);
                    createExpandableListView(course);
                    initializeCtaButton(course);
                    initInAppBrowserButton(course);
                    getFileSizes(course);

                    // Requests the relation with this fragment as callback.
                    new GetCourseRelationService(this, getActivity()).execute(course.getUId());

                    break;
            }
        } else {
            stopSwipeRefreshing(rootView);
        }

        if (coursesListViewAdapter != null) {
            coursesListViewAdapter.setHasNoNetworkConnection(hasNoNetworkConnectivity);
        }

        courseTask = null;
    }

    @Override
    public void onStart() {
        Log.d(LOG_TAG, "onStart");

        getActivity().registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        getContext().getContentResolver().notifyChange(SyncAdapter.CONTENT_URI, null);

        offlineHelper.considerResumingDownloads();
        offlineHelper.checkDownloadedContentAccess();

        EventBus.getDefault().register(this);

        onRefresh();

        super.onStart();

    }

    @Override
    public void onStop() {
        ThreadInitializer.shutdown();
        EventBus.getDefault().unregister(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; that is only logged.
        try {
            getActivity().unregisterReceiver(networkBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Unregister broadcast receiver.", e);
        }

        // A pending content request is cancelled and its spinner stopped.
        if (courseTask != null) {
            stopSwipeRefreshing(rootView);
            courseTask.cancel(true);
        }

        super.onStop();
    }

    /**
     * Opens the payment wall for this course and stops the spinner.
     */
    void openPurchaseDialog() {
        Bundle args = new Bundle();
        args.putString("arg_course_uid", course.getUId());

        moduleMediator.openPaymentWall(args);

        stopSwipeRefreshing(rootView);
    }

    @Override
    public void startCourse() {
        ctaButton.setText(getString(R.string.action_start_course));
        ctaButton.setOnClickListener(v -> startFirstLecture());

    }

    @Override
    public void startTestingCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void takeFreeCourse() {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
