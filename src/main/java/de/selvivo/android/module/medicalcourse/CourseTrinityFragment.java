package de.selvivo.android.module.medicalcourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.FilesSizesService;
import de.selvivo.android.module.course.service.PlayerResumeService;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.adapter.AssignmentsCardAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.OfflineContentMangerListener;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One course: title, progress counts, the user's assignment on it, and its lectures in a list whose
 * tabs (videos, questions, topic reviews) switch what each row shows. The course comes from Realm
 * at once and is then refreshed from the server (courses/{id}), followed by the lectures' download
 * sizes and the resume position. Lectures can be saved offline from the list; the exam button
 * opens the course's final exam, the assign button the self-assignment dialog.
 */
public class CourseTrinityFragment extends BaseAppFragment implements TabHost.OnTabChangeListener,
        CommunicationService<Course>, OfflineContentMangerListener {

    private static final String LOG_TAG = CourseTrinityFragment.class.getSimpleName();

    TextView courseTitleView;
    TabHost tabHostView;
    Button examButton;
    RecyclerView courseListRecycler;
    Toolbar toolbar;
    TextView coursePercentageTextView;
    TextView videosWatchedCountTextView;
    TextView questionsAnsweredCountTextView;
    TextView articlesLearnedCountTextView;
    ProgressBar courseProgressBar;
    RecyclerView assignmentsItemsRecycler;
    Button actionAssignButton;
    RatingBar ratingBar;
    LinearLayout ratingBarLayout;
    TextView ratingCount;
    ImageView bookmarkView;

    @Inject
    List<String> titles;
    @Inject
    List<Integer> tabImages;
    @Inject
    PagerUtils pagerUtils;
    @Inject
    AppSharedPreferences preferences;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    OfflineContentManager offlineHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;

    private Unbinder unbinder;
    private View rootView;
    private Realm realm;
    private Course course;
    private String courseUid;
    private int tab;
    private LecturesAdapter lecturesAdapter;

    /**
     * This action mode selects content for offline download. It refuses to start until the list
     * adapter exists. On exit it restores the action bar that inflateActionMode hid.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            if (lecturesAdapter != null) {
                inflateActionMode(mode, menu);
                lecturesAdapter.setDownloadMode(true);
                return true;
            }
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return true; }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (lecturesAdapter != null) {
                showHeaderView(true);
                lecturesAdapter.setDownloadMode(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_course_trinity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSwipeLayout(rootView);

        realm = Realm.getDefaultInstance();
        courseUid = requireArguments().getString("arg_course_uid");
        tab = requireArguments().getInt("tab", 0);
        courseTitleView.setText(requireArguments().getString("title"));

        setupTabs();
        course = findCourse();
        if (course != null) {
            showCourse();
        }
        loadCourse();
        return rootView;
    }

    private Course findCourse() {
        if (courseUid == null) {
            return null;
        }
        Course local = Course.getCourse(realm, courseUid);
        return local != null ? local : Course.getCourse(realm, Course.getCuid(courseUid));
    }

    /** The server id: "c_42" and "42" both give "42". */
    private String getServerId() {
        return courseUid != null && courseUid.startsWith("c_") ? courseUid.substring(2) : courseUid;
    }

    private void setupTabs() {
        titles.clear();
        tabImages.clear();
        tabImages.add(R.drawable.video_normal);
        titles.add(getString(R.string.title_tab_videos));
        tabImages.add(R.drawable.quiz_normal);
        titles.add(getString(R.string.title_tab_questions));
        tabImages.add(R.drawable.topicreview_normal);
        titles.add(getString(R.string.title_tab_topic_reviews));
        pagerUtils.initialiseHomeTabHost(getActivity(), tabHostView, R.layout.layout_trinity_tab, tabImages, titles);
        tabHostView.setOnTabChangedListener(this);
        tabHostView.setCurrentTab(tab);
        colorTabs();
    }

    @Override
    public void onTabChanged(String tabId) {
        tab = tabHostView.getCurrentTab();
        colorTabs();
        if (lecturesAdapter != null) {
            lecturesAdapter.setContentType(tab);
        }
        requireActivity().invalidateOptionsMenu();
    }

    private void colorTabs() {
        TabWidget widget = tabHostView.getTabWidget();
        for (int i = 0; i < widget.getTabCount(); i++) {
            int color = ContextCompat.getColor(requireContext(), i == tabHostView.getCurrentTab() ? R.color.application : R.color.muted_gray);
            ImageView icon = widget.getChildTabViewAt(i).findViewById(R.id.image);
            if (icon != null) {
                icon.setColorFilter(color);
            }
            TextView title = widget.getChildTabViewAt(i).findViewById(R.id.title);
            if (title != null) {
                title.setTextColor(color);
            }
        }
    }

    private void loadCourse() {
        if (application.isConnected() && courseUid != null) {
            startSwipeRefreshing(rootView);
            new CoursesContentService(this, getActivity(), WSConfig.WS_COURSE_FORMAT).execute(getServerId());
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        if (application.isConnected()) {
            loadCourse();
            offlineHelper.considerResumingDownloads();
        } else {
            stopSwipeRefreshing(rootView);
        }
    }

    @Override
    public void onRequestCompleted(Course result) {
        if (getActivity() == null || rootView == null) {
            return;
        }
        stopSwipeRefreshing(rootView);
        if (result == null || result.getRequestStatusCode() == null) {
            return;
        }
        switch (result.getRequestStatusCode()) {
            case CONTENT_ACCESSIBLE:
                realm.refresh();
                course = findCourse();
                if (course == null) {
                    return;
                }
                showCourse();
                if (course.hasLectures()) {
                    new FilesSizesService(sizes -> { }, getActivity()).execute(course.getUId());
                }
                new PlayerResumeService(this::onResumeLectureLoaded, getActivity(),
                        WSConfig.buildServiceURL(WSConfig.WS_COURSE_RESUME, getServerId())).execute();
                break;
            case NO_CONTENT_ACCESSIBLE:
            case NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED:
                uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_server_not_accessible));
                break;
            default:
                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.error_default));
                break;
        }
    }

    /** With a resume position the call to action continues the lecture where the user stopped. */
    private void onResumeLectureLoaded(ResumeLecture resumeLecture) {
        if (getActivity() == null || rootView == null || resumeLecture == null || resumeLecture.getId() == null) {
            return;
        }
        Button continueButton = rootView.findViewById(R.id.action_cta);
        continueButton.setVisibility(View.VISIBLE);
        continueButton.setText(R.string.action_continue);
        continueButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("arg_lecture_uid", Lecture.getLuid(resumeLecture.getId()));
            bundle.putInt("resume_player_time", resumeLecture.getSeconds());
            moduleMediator.openLecture(bundle);
        });
    }

    private void showCourse() {
        courseTitleView.setText(course.getTitle());
        if (bookmarkView != null) {
            bookmarkView.setImageResource(course.isBookmarked() ? R.drawable.ic_baseline_bookmark_marked : R.drawable.ic_baseline_bookmark);
        }
        ratingBarLayout.setVisibility(View.GONE);
        showProgress(course.getProgress());
        examButton.setVisibility(course.isHasExam() ? View.VISIBLE : View.GONE);
        showAssignment();

        if (course.getLectures() != null) {
            lecturesAdapter = new LecturesAdapter(getContext(), course.getLectures().where().findAll(), tab);
            lecturesAdapter.setOfflineManager(this);
            courseListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            courseListRecycler.setAdapter(lecturesAdapter);
        }
        requireActivity().invalidateOptionsMenu();
    }

    private void showProgress(Progress progress) {
        int videos = progress != null ? progress.getVideosCount() : 0;
        int watched = progress != null ? progress.getWatchedCount() : 0;
        int questions = progress != null ? progress.getQuestionsCount() : 0;
        int answered = progress != null ? progress.getAnswersCount() : 0;
        int reviews = progress != null && progress.getReviews() != null ? progress.getReviews().getPercent() : 0;
        int percent = progress != null ? progress.getTotal() : 0;
        coursePercentageTextView.setText(String.format(Locale.US, "%d%%", percent));
        courseProgressBar.setProgress(percent);
        videosWatchedCountTextView.setText(String.format(Locale.US, "%d/%d", watched, videos));
        questionsAnsweredCountTextView.setText(String.format(Locale.US, "%d/%d", answered, questions));
        articlesLearnedCountTextView.setText(String.format(Locale.US, "%d%%", reviews));
    }

    private void showAssignment() {
        if (course.getAssignment() != null) {
            actionAssignButton.setVisibility(View.GONE);
            assignmentsItemsRecycler.setVisibility(View.VISIBLE);
            AssignmentsCardAdapter assignmentsCardAdapter = new AssignmentsCardAdapter(getContext());
            assignmentsItemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            assignmentsItemsRecycler.setAdapter(assignmentsCardAdapter);
            assignmentsCardAdapter.loadAssignment(course.getAssignment(), AssignmentType.COURSE);
        } else {
            assignmentsItemsRecycler.setVisibility(View.GONE);
            actionAssignButton.setVisibility(View.VISIBLE);
            actionAssignButton.setOnClickListener(v -> onOpenSelfAssignmentViewEvent(null));
        }
    }

    /** The exam needs the server; offline the user is told so. */
    void onExamButtonOnClick() {
        if (course == null) {
            return;
        }
        if (!application.isConnected()) {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.label_course_exam_offline), getString(R.string.message_exam_offline_explanation));
            return;
        }
        Intent intent = new Intent(getActivity(), QuizOverviewActivity.class);
        intent.putExtra("arg_fragment_intance", QuizOverviewActivity.FINAL_EXAM);
        intent.putExtra("arg_course_uid", course.getUId());
        intent.putExtra("normalized_title", course.getNormalizedTitle());
        startActivity(intent);
    }

    @Subscribe
    public void onOpenSelfAssignmentViewEvent(OpenSelfAssignmentViewEvent event) {
        if (course == null || getActivity() == null) {
            return;
        }
        if (!application.isConnected()) {
            uiMessagesHandler.setAlert(getActivity(), getString(R.string.message_self_assign_task_when_online));
            return;
        }
        SelfAssignmentFragment selfAssignmentFragment = new SelfAssignmentFragment();
        Bundle args = new Bundle();
        args.putString("scope", AssignmentType.COURSE.getScope());
        args.putInt("arg_course_uid", course.getUidLong());
        args.putString("dueDate", course.getAssignment() != null ? course.getAssignment().getDueDate() : null);
        selfAssignmentFragment.setArguments(args);
        selfAssignmentFragment.show(getChildFragmentManager(), "fragment_self_assignment");
    }

    @Subscribe
    public void updateAssignmentStatusEvent(UpdateAssignmentStatusEvent event) {
        loadCourse();
    }

    @Subscribe
    public void onDownloadProgressEvent(DownloadProgressEvent event) {
        if (lecturesAdapter != null && getActivity() != null) {
            getActivity().runOnUiThread(() -> lecturesAdapter.notifyDataSetChanged());
        }
    }

    @Override
    public boolean saveOffline(Context context, Lecture lecture) {
        return offlineHelper.saveOffline(context, lecture);
    }

    @Override
    public void cancelDownload(Lecture lecture) {
        offlineHelper.cancelDownload(lecture);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_offline, menu);
        menu.findItem(R.id.action_save_offline).setVisible(course != null && course.hasLectures() && tab == 0);
        menu.findItem(R.id.action_download_pdf).setVisible(false);
        menu.findItem(R.id.action_course_information).setVisible(course != null);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_course_information && course != null) {
            Intent intent = new Intent(getActivity(), CourseInformationActivity.class);
            intent.putExtra("arg_course_uid", course.getUidLong());
            intent.putExtra("courseTitle", course.getTitle());
            intent.putExtra("courseDescription", course.getDescription());
            intent.putExtra("courseUrl", course.getImageURL());
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_save_offline) {
            // Start the CAB using the ActionMode.Callback defined above
            Toolbar toolbar = requireActivity().findViewById(de.selvivo.android.SelvivoMed.R.id.toolbar);
            toolbar.startActionMode(mActionModeCallback);
        }
        return super.onOptionsItemSelected(item);
    }

    private void showHeaderView(boolean show) {
        if (show) {
            getActionBar().show();
        } else {
            getActionBar().hide();
        }
    }

    private void inflateActionMode(ActionMode actionMode, Menu menu) {
        MenuInflater inflater = actionMode.getMenuInflater();
        inflater.inflate(R.menu.context_menu_offline, menu);
        actionMode.setTitle(getResources().getString(R.string.title_context_menu_offline));
        showHeaderView(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (realm != null) {
            realm.close();
        }
        rootView = null;
    }
}
