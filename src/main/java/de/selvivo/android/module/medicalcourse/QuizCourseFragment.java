/*
 * Shows a course's quiz dashboard inside this fragment and reloads its data over the network. On
 * the first start getQuestions resolves the course from the arguments or the database; if the
 * course already holds questions they go into QuizSingleton and a QuizDashboardFragment is placed
 * at once, otherwise onRefresh starts the swipe indicator and init. init runs TopicProgressService
 * and, when it completes, PhaseQuestionsService for the course's normalized title, whose result
 * stops the indicator and replaces the dashboard. Later starts, with course already set, go
 * straight to onRefresh.
 */
package de.selvivo.android.module.medicalcourse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.dao.model.lecture.QuestionsDataShell;
import de.selvivo.android.module.phase.QuizDashboardFragment;
import de.selvivo.android.module.phase.QuizSingleton;
import de.selvivo.android.module.phase.service.PhaseQuestionsService;
import de.selvivo.android.module.phase.service.TopicProgressService;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class QuizCourseFragment extends BaseAppFragment {
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;
    @Inject
    SelvivoApplication application;
    @Inject
    Bundle bundle;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private Courses course;
    private final String LOG_TAG = QuizCourseFragment.class.getSimpleName();
    private View rootView;


    public QuizCourseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_phase_quiz, container, false);
        ButterKnife.bind(this, rootView);
        ((SelvivoApplication) getActivity().getApplication()).inject(this);
        getSwipeLayout(rootView);
        // A retained instance keeps its fields, course included, across configuration changes, so
        // onStart then refreshes instead of resolving the course again.
        setRetainInstance(true);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void getQuestions(){
        QuizDashboardFragment quizFragment = new QuizDashboardFragment();
        Bundle bundle = getArguments();

        // An empty bundle stands in when there are no arguments, so the puts below have a target.
        if (bundle == null){
            bundle = new Bundle();
        }

        // -1 marks a missing course id, the same convention MedialCourseTrinityFragment uses.
        long courseId = getArguments().getLong("arg_course_id", -1);
        if(courseId != -1){
            CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());
            this.course = coursesModel.load(courseId);

            // Questions already stored with the course go straight into QuizSingleton with no
            // network refresh; otherwise the dashboard gets an empty "lecture_question" list and
            // onRefresh fetches data.
            if(this.course.getQuestionsData() != null){
                QuizSingleton.getInstance().setUserQuestions(this.course.getQuestionsData().getQuestionsData().getQuestions());
            } else {
                bundle.putSerializable("lecture_question", new ArrayList());
                onRefresh();
            }
        } else{
            // Without an id the course comes serialized in the arguments, as
            // MedialCourseTrinityFragment reads it.
            this.course = (Courses) bundle.getSerializable("course_seriazable");
            bundle.putSerializable("lecture_question", new ArrayList());
            onRefresh();
        }

        // Topic progress comes from the course in both branches, before the dashboard is placed.
        QuizSingleton.getInstance().setTopicProgress(this.course.getTopicProgress());

        // When arguments exist, bundle is this fragment's own argument bundle, so the empty list
        // put above is also stored there before the dashboard receives it.
        quizFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace run even after the activity has saved its
        // state, at the cost that the change may be lost on restore.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.quiz_dashboard, quizFragment, "fragment_course").commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public void init() {

        // Questions are requested only after the topic progress request completes; its Boolean
        // result is not checked, so they are requested whatever it returned.
        TopicProgressService topicProgressService = new TopicProgressService(new CommunicationService<Boolean>() {
            @Override
            public void onRequestCompleted(Boolean resultData) {
                PhaseQuestionsService phaseQuestionsService = new PhaseQuestionsService(new CommunicationService<QuestionsDataShell>() {
                    @Override
                    public void onRequestCompleted(QuestionsDataShell resultData) {
                        // The indicator stops as soon as the questions request completes, even
                        // when its result is empty.
                        stopSwipeRefreshing(rootView);

                        if (resultData != null && resultData.getQuestionsData() != null) {
                            // The result arrives asynchronously; if the fragment has been detached
                            // by then, getActivity returns null and no dashboard is placed.
                            if (getActivity() != null) {
                                QuizDashboardFragment quizFragment = new QuizDashboardFragment();
                                // The user questions are taken from the stored course, and only
                                // when it has them; resultData only decides whether this block
                                // runs.
                                if(course != null && course.getQuestionsData() != null){
                                    QuizSingleton.getInstance().setUserQuestions(course.getQuestionsData().getQuestionsData().getQuestions());
                                }
                                QuizSingleton.getInstance().setTopicProgress(course.getTopicProgress());
                                // Unlike the one in getQuestions, this dashboard is placed without
                                // arguments.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.quiz_dashboard, quizFragment, "fragment_course").commitAllowingStateLoss();
                            }
                        }
                    }
                }, getActivity(), "course-questions/%s.json");

                phaseQuestionsService.execute(course.getNormalizedTitle());

            }
        }, getActivity(), appSharedPreferences.getInt("param_selected_mission", 0), course.getUId());

        // execute starts the chain and init returns before any result arrives.
        topicProgressService.execute();


    }

    @Override
    public void onRefresh() {
        // The indicator starts before the base refresh and reload, and the final callback in init
        // stops it.
        startSwipeRefreshing(rootView);
        super.onRefresh();
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(LOG_TAG, "onStart");
        // Only getQuestions sets course, so a non-null course means this retained fragment has
        // started before and needs only fresh data.
        if(course != null){
            Log.d(LOG_TAG, "Update:");
            this.onRefresh();
        } else {
            Log.d(LOG_TAG, "Init");
            getQuestions();
        }
    }

}
