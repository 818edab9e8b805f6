/*
 * Shows the start screen of a course's final exam. It reads the course from the default Realm,
 * fetches the course questions and then the course's exam result through two chained services,
 * stores that result on the course, and sets the status icon, texts and start button from it. The
 * questions are kept in a field once loaded, and the button turns them into QuizQuestion extras
 * for QuizActivity. The Realm opened in onCreateView is shared by these steps and closed in
 * onDestroy, so the service callbacks check for a closed Realm or a detached activity before using
 * it.
 */
package de.selvivo.android.module.lecture.quiz;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.course.service.GetCourseExamService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The start screen of a course's final exam.
 * It mentions the number of questions, the threshold score to pass the course and the state of the
 * course exam, if any.
 */
public class FinalExamFragment extends BaseAppFragment
{
    public final String LOG_TAG = "FinalExamFragment";

    /**
     * Set by the component's inject call in onCreateView, apart from any application field the
     * base fragment keeps; init uses it for the logged-in user and the network check.
     */
    @Inject
    SelvivoApplication application;

    @BindView(R.id.action_cta)
    Button quizButton;
    @BindView(R.id.exam_status_image)
    ImageView examStateImageView;
    @BindView(R.id.exam_status_view)
    TextView examStateTextView;
    @BindView(R.id.exam_passes_percentages_view)
    TextView examStatePercentagesTextView;
    @BindView(R.id.exam_percentages_threshold_view)
    TextView examSPercentagesThresholdTextView;

    /**
     * Resolved from the SelvivoMed R class rather than this package's R, unlike the other
     * bindings.
     */
    @BindView(de.selvivo.android.SelvivoMed.R.id.progress)
    View progressView;
    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * Kept so onRefresh can hand the same root to startSwipeRefreshing.
     */
    private View rootView;
    /**
     * Opened in onCreateView and closed in onDestroy; every Course read and the exam-state write
     * in init go through this instance.
     */
    private Realm realm;

    /**
     * Stays null until the first questions callback. generateQuizData fills it only while it is
     * null, so later refreshes keep the first list, and onStart uses null to tell the first start
     * from a later one.
     */
    private List<Question> questions;
    private Course course;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        // Runs after onCreateView, so the bound views and the Realm exist; the button text set
        // here is replaced once the exam state arrives.
        super.onActivityCreated(savedInstanceState);

        setupActionBar();
        quizButton.setText(getString(R.string.action_start_exam));
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_final_exam, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);

        // Each getDefaultInstance call needs a matching close, which onDestroy makes.
        realm = Realm.getDefaultInstance();
        getSwipeLayout(rootView);

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // After this, realm.isClosed() is true for any questions callback that arrives late, and
        // that callback returns early.
        realm.close();
    }

    @Override
    public void onRefresh()
    {
        super.onRefresh();
        startSwipeRefreshing(rootView);
        // The questions list is not reloaded here, because generateQuizData only fills a null
        // field.
        init();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // On the first start questions is still null and onActivityCreated calls init itself; only
        // later starts, such as returning from QuizActivity, reload the exam state.
        if (questions != null)
        {
            init();
        }
    }

    // -------------------------------------------------------------------------
    // public methods
    // -------------------------------------------------------------------------

    public void updateQuizButtonState(Course course)
    {
        // Maps the exam state to icon, tint, texts and button label. With no exam or no state the
        // status views keep their current content and the button shows the repeat label.
        Exam exam = course.getExam();
        Resources resources = getResources();
        String ctaText = resources.getString(R.string.action_repeat_exam);

        if ((exam != null) && (exam.getExamState() != null))
        {
            switch (exam.getExamState())
            {
                case COMPLETED:
                    examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                    examStateImageView.setImageTintList(
                            ContextCompat.getColorStateList(getActivity(), R.color.le_frog_600));
                    examStateTextView.setText(getString(R.string.label_exam_state_passed));
                    // %% yields a literal percent sign, so a percentage of 80 gives "80% "
                    // followed by the label.
                    examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                    examSPercentagesThresholdTextView.setText("");
                    ctaText = resources.getString(R.string.action_repeat_exam);
                    break;
                case NON_COMPLETED:
                    examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                    examStateImageView.setImageTintList(
                            ContextCompat.getColorStateList(getActivity(), R.color.raccoon_300));
                    examStateTextView.setText("");
                    // Reads the questions field, which init fills before calling this; a course
                    // without questions shows 0.
                    examStatePercentagesTextView.setText(String.format("%s %s", questions.size(), getString(R.string.label_questions_count)));
                    examSPercentagesThresholdTextView.setText("");
                    ctaText = resources.getString(R.string.action_start_exam);
                    break;
                case FAILED:
                    examStateImageView.setImageResource(R.drawable.ic_cancel_24px);
                    examStateImageView.setImageTintList(
                            ContextCompat.getColorStateList(getActivity(), R.color.cosmopolitan_600));
                    examStateTextView.setText(getString(R.string.label_exam_state_failed));
                    examStatePercentagesTextView.setText(String.format("%s%% %s", exam.getPercentage(), getString(R.string.label_exam_state_percentages)));
                    // The threshold resource is itself a format pattern that takes the exam's
                    // threshold.
                    examSPercentagesThresholdTextView.setText(String.format(getString(R.string.label_exam_state_percentages_threshold), exam.getPercentageThreshold()));
                    ctaText = resources.getString(R.string.action_repeat_exam);
                    break;
            }
        }

        quizButton.setText(ctaText);
        // The button is made visible only here, after the exam state has been applied.
        quizButton.setVisibility(View.VISIBLE);
    }

    // -------------------------------------------------------------------------
    // private methods
    // -------------------------------------------------------------------------

    private void setupActionBar()
    {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.title_activity_final_exam));
    }

    private void init()
    {
        // Hidden again only at the end of the exam-state callback.
        progressView.setVisibility(View.VISIBLE);

        application.getLoggedInUser();

        // load the questions, then the exam state of the course
        String courseUid = getArguments().getString("arg_course_uid");
        // The course for this uid is read right away for its title and its uid, so it must already
        // be in Realm.
        course = Course.getCourse(realm, courseUid);
        titleTextView.setText(course.getTitle());

        // The exam-state request starts only inside this callback, so the two calls never overlap.
        // The callback's own list is not used; questions come from the course read back from
        // Realm.
        LectureQuestionsService questionsService = new LectureQuestionsService(questions -> {
            // The realm is closed once the fragment is destroyed; nothing can be read then.
            if (realm.isClosed())
            {
                return;
            }

            // Read again after the questions call, so later steps use the course as Realm holds it
            // now.
            this.course = Course.getCourse(realm, courseUid);
            generateQuizData(course);

            GetCourseExamService getCourseExamService = new GetCourseExamService(updatedCourse -> {
                // The fragment may have been detached while the request ran; getString and the
                // color lookups below need an attached activity.
                if (getActivity() == null)
                {
                    return;
                }

                // store the exam state received for the course
                if (updatedCourse != null)
                {
                    // Realm writes must run in a transaction; copyToRealmOrUpdate stores the Exam,
                    // and the managed copy it returns is linked back to the course.
                    realm.executeTransaction(realm1 -> {
                        if (course != null)
                        {
                            // Reuses the course's current exam when present, so only state,
                            // percentage and threshold change.
                            Exam exam = (course.getExam() != null) ? course.getExam() : new Exam();
                            exam.saveExamState(updatedCourse.getExam().getExamState());
                            exam.setPercentage(updatedCourse.getExam().getPercentage());
                            exam.setPercentageThreshold(updatedCourse.getExam().getPercentageThreshold());
                            course.setExam(realm1.copyToRealmOrUpdate(exam));
                        }
                    });
                }

                // Runs whether or not a result arrived, so a null result still shows the state
                // already stored.
                updateQuizButtonState(course);
                addListeners();

                // offline state
                if (!application.haveNetworkConnection())
                {
                    // With no network the offline texts overwrite what updateQuizButtonState set,
                    // while the button still opens the quiz with the questions already loaded.
                    examStateImageView.setImageResource(R.drawable.ic_check_circle_24px);
                    examStateImageView.setImageTintList(
                            ContextCompat.getColorStateList(getActivity(), R.color.raccoon_300));
                    examStateTextView.setText("");
                    examStatePercentagesTextView.setText(getString(R.string.label_course_exam_offline));
                    examSPercentagesThresholdTextView.setText(getString(R.string.message_exam_offline_explanation));
                    quizButton.setText(getString(R.string.action_repeat_exam));
                    addListeners();
                }

                progressView.setVisibility(View.GONE);
            }, getActivity());

            getCourseExamService.execute(getArguments().getString("normalized_title"));
        }, getActivity(), this.course.getUId(), "course/questions/%s.json", true);

        // Starts the chain; every later step runs in the callbacks above.
        questionsService.execute(getArguments().getString("normalized_title"));
    }

    private void generateQuizData(Course course)
    {
        if (questions == null)
        {
            // A null or empty course list both become a new empty list, so the field is never null
            // afterwards; with no questions the button then opens nothing.
            questions = ((course.getQuestions() == null) || course.getQuestions().isEmpty()) ? new ArrayList<>() :
                    course.getQuestions();
        }
    }

    private void addListeners()
    {
        // Reads the field at click time, not when the listener is set.
        quizButton.setOnClickListener(v -> {
            openQuizQuestionView(getQuestions());
        });
    }

    private List<Question> getQuestions()
    {
        return this.questions;
    }

    private void openQuizQuestionView(List<Question> questions)
    {
        // An empty or missing list opens nothing.
        if ((null == questions) || questions.isEmpty())
        {
            return;
        }

        Intent intent = new Intent(getActivity(), QuizActivity.class);
        Bundle bundle = new Bundle();
        List<Integer> questionIds = new ArrayList<>();

        // Ids are collected in question order, matching the QuizQuestion list built next.
        for (Question question: questions)
        {
            questionIds.add(question.getQuestionId());
        }

        bundle.putSerializable("question_ids_lis", (Serializable)questionIds);

        List<QuizQuestion> list = new ArrayList<>();
        for (Question question: questions)
        {
            list.add(new QuizQuestion(question));
        }

        bundle.putSerializable("lecture_question",
                (Serializable) list);

        bundle.putBoolean("use_old_quiz", true);
        bundle.putBoolean("final_exam_view", true);
        bundle.putString("arg_lecture_uid", getArguments().getString("arg_lecture_uid"));
        bundle.putBoolean("param_quiz_overview_available", true);
        bundle.putBoolean("param_is_course_exam", true);
        bundle.putString("normalized_title", getArguments().getString("normalized_title"));
        // Equals the list size, since the parameter is this same field and was checked non-empty
        // above.
        bundle.putInt("param_quiz_questions_count",
                (this.questions != null) ? this.questions.size() : 0);

        intent.putExtras(bundle);

        startActivity(intent);
    }
}
