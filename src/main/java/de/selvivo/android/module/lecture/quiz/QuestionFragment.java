/*
 * Steps through an exam's questions inside one fragment, redrawing the same views for each.
 * showQuestion() fills the title, image and answer buttons for position; the confirm button's
 * handler, onClick(), records the checked answer ids as a UserQuestion, optionally flashes right
 * or wrong, then advances position. After the last question, saveAnswers() posts every collected
 * UserQuestion in one request. If the request fails, the last answer and position are rolled back
 * so the same button sends again.
 */
package de.selvivo.android.module.lecture.quiz;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The questions of an exam, one after another, as the exam screen passes them ("lecture_question",
 * starting at "question_position"). The answers are collected and, after the last question, saved
 * together: a course exam ("param_is_course_exam") to exam/{normalized title}/save-answers.json.
 * The screen then closes and the exam screen shows the result. In the exam view
 * ("final_exam_view") the answers are not marked; otherwise each is flashed right or wrong.
 */
public class QuestionFragment extends BaseAppFragment {

    @Inject SelvivoApplication application;
    @Inject FirebaseAnalyticsTracker tracker;
    @Inject @Named("glide") ImageWrapper imageWrapper;

    @BindView(R.id.flash_right_answer) View flashRightAnswerView;
    @BindView(R.id.flash_wrong_answer) View flashWrongAnswerView;
    @BindView(R.id.image_fullscreen_container) View fullScreenImageContainer;
    @BindView(R.id.quiz_question_content) TextView questionTextView;
    @BindView(R.id.image_fullscreen) ImageView fullScreenImageView;
    @BindView(R.id.quiz_image) ImageView image;
    @BindView(de.selvivo.android.SelvivoMed.R.id.scroll_view) ScrollView mainContainerScrollView;
    @BindView(R.id.action_cta) Button answerConfirmationButton;
    @BindView(R.id.checkboxes_container) ViewGroup optionsContainer;
    @BindView(R.id.radio_group_view) LinearLayout radioGroupView;

    /**
     * Filled from the arguments in onActivityCreated; position indexes into it and runs one past
     * the end once the last question is confirmed.
     */
    private List<QuizQuestion> questions;
    private int position;
    private boolean isExamView;
    private final List<CompoundButton> answerOptionsButtons = new ArrayList<>();
    /**
     * One entry per confirmed question, in the order answered; sent as a whole at the end.
     */
    private final RealmList<UserQuestion> userQuestions = new RealmList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_quiz_question, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here rather than in onCreateView because the views must already be bound when
        // showQuestion runs.
        questions = (List<QuizQuestion>) getArguments().getSerializable("lecture_question");
        position = getArguments().getInt("question_position");
        isExamView = getArguments().getBoolean("final_exam_view", false);
        answerConfirmationButton.setOnClickListener(v -> onClick());
        image.setOnClickListener(v -> fullScreenImageContainer.setVisibility(View.VISIBLE));
        fullScreenImageView.setOnClickListener(v -> fullScreenImageContainer.setVisibility(View.GONE));
        showQuestion();
    }

    private void showQuestion() {
        QuizQuestion question = questions.get(position);
        // Position is zero-based, so position 2 of 10 questions shows as 3/10; Locale.US fixes the
        // digit format.
        getActionBar().setTitle(String.format(Locale.US, "%s %d/%d", getString(R.string.label_question), position + 1, questions.size()));
        questionTextView.setText(question.getTitle());
        image.setVisibility(question.getImage() != null ? View.VISIBLE : View.GONE);
        if (question.getImage() != null) {
            imageWrapper.load(image, question.getImage());
            imageWrapper.load(fullScreenImageView, question.getImage());
        }
        // The same containers serve every question, so both are emptied and the button list reset
        // before the next answers are added.
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        answerOptionsButtons.clear();
        for (Answer answer : question.getAnswers()) {
            ViewGroup container = question.isSingleChoice() ? radioGroupView : optionsContainer;
            View row = getLayoutInflater().inflate(question.isSingleChoice() ? R.layout.template_radio_button : R.layout.template_checkbox, container, false);
            CompoundButton button = row.findViewById(question.isSingleChoice() ? R.id.radiobutton : R.id.checkbox);
            button.setText(answer.getTitle());
            // The button's view id is set to the answer id, which is how checkedIds() turns
            // checked buttons into answer ids.
            button.setId(answer.getId());
            // The radio buttons sit in a plain layout, so a choice clears the others by hand.
            button.setOnClickListener(v -> {
                for (CompoundButton b : answerOptionsButtons) {
                    // For check boxes this keeps each state unchanged; the loop then only serves
                    // to refresh the confirm button below.
                    b.setChecked(question.isSingleChoice() ? b == v : b.isChecked());
                }
                // Confirming needs at least one checked answer.
                answerConfirmationButton.setEnabled(!checkedIds().isEmpty());
            });
            row.findViewById(R.id.explanationView).setVisibility(View.GONE);
            answerOptionsButtons.add(button);
            container.addView(row);
        }
        // Position 8 of 10 shows "next question"; position 9, the last, shows "finish exam".
        answerConfirmationButton.setText(position + 1 < questions.size() ? R.string.action_next_question : R.string.action_finish_exam);
        answerConfirmationButton.setEnabled(false);
        mainContainerScrollView.scrollTo(0, 0);
    }

    private List<Integer> checkedIds() {
        List<Integer> ids = new ArrayList<>();
        for (CompoundButton b : answerOptionsButtons) {
            if (b.isChecked()) {
                ids.add(b.getId());
            }
        }
        return ids;
    }

    private void onClick() {
        tracker.trackQuizAnswerSubmitEvent();
        QuizQuestion question = questions.get(position);
        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        // Seconds since the epoch, narrowed to int.
        userQuestion.setTime((int) (new Date().getTime() / 1000));
        RealmList<Integer> answers = new RealmList<>();
        answers.addAll(checkedIds());
        userQuestion.setAnswers(answers);
        userQuestions.add(userQuestion);
        if (!isExamView) {
            List<Answer> chosen = question.getAnswersById(answers);
            // Correct only if as many answers were chosen as are correct and every chosen one is
            // correct: correct {A, C} with chosen {A} fails on count, chosen {A, B} fails on B. A
            // null lookup counts as wrong.
            boolean isCorrect = chosen != null && chosen.size() == question.getCorrectAnswers().size();
            for (Answer answer : chosen == null ? new ArrayList<Answer>() : chosen) {
                isCorrect &= answer.isCorrect();
            }
            View flash = isCorrect ? flashRightAnswerView : flashWrongAnswerView;
            flash.setVisibility(View.VISIBLE);
            // The flash is hidden again after one second, while the next question is already
            // shown.
            new Handler().postDelayed(() -> flash.setVisibility(View.GONE), 1000);
        }
        // Advanced before saving; the failure path in saveAnswers() steps it back.
        position++;
        if (position < questions.size()) {
            showQuestion();
        } else {
            saveAnswers();
        }
    }

    private void saveAnswers() {
        // Disabled so a second tap cannot send the answers again while the request runs.
        answerConfirmationButton.setEnabled(false);
        UserQuestionsData data = new UserQuestionsData();
        data.setQuestions(userQuestions);
        data.setExam(getArguments().getBoolean("param_is_course_exam", false));
        data.setCourseNormalizedTitle(getArguments().getString("normalized_title"));
        // A course exam goes to its exam path built from the normalized title; anything else goes
        // to the general questions endpoint.
        String path = data.isExam() ? String.format(WSConfig.WS_COURSE_EXAM_SAVE_ANSWERS, data.getCourseNormalizedTitle())
                : "questions/save-answers.json";
        new SaveAnswersService(item -> {
            // No activity means the fragment is detached; the result is dropped.
            if (getActivity() == null) {
                return;
            }
            if (item == null) {
                // Not saved (e.g. offline): the answers stay, and the button tries again.
                position--;
                // Removing the last answer and stepping back to the last question means the retry
                // tap records that answer once and calls saveAnswers() again. The question and its
                // checked buttons are still on screen because showQuestion() was not called.
                userQuestions.remove(userQuestions.size() - 1);
                answerConfirmationButton.setEnabled(true);
                uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.error_default));
            } else {
                getActivity().finish();
            }
        }, getContext(), path, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data)).execute();
    }
}
