/*
 * Runs one quiz session screen that steps through a list of question ids and shows one question at
 * a time, with its answers as single choice radio buttons or multiple choice checkboxes.
 * onActivityCreated reads the ids and the start position and calls showNextQuestion, whose init
 * asks ApiService for the question; the reply comes back over EventBus to onQuestionReceived,
 * which builds the shuffled answer views. The first press of the confirm button grades the
 * selection, marks right and wrong answers, reveals explanations and posts the answers through
 * SaveAnswersService; the next press advances. init resets the per-question fields isAnswered,
 * checkedRadioButtonId, answerOptionsButtons and userAnswersIds, while position advances across
 * questions.
 */
package de.selvivo.android.module.quiz;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.dao.model.quiz.Answer;
import de.selvivo.android.dao.model.quiz.QuizQuestion;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestion;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.QuizQuestionResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * display a regular quiz question with single or multiple choice answers
 */
public class RegularQuestionFragment extends BaseAppFragment {

    /**
     * These injected fields are filled in onCreateView by the application component, before the
     * views are bound and before any of them is used.
     */
    @Inject SelvivoApplication application;
    @Inject FirebaseAnalyticsTracker tracker;
    @Inject @Named("glide") ImageWrapper imageWrapper;
    @Inject @Named("medicine") ModuleMediator mediator;
    @Inject AppSharedPreferences preferences;

    @BindView(R.id.action_cta) Button answerConfirmationButton;
    @BindView(R.id.quiz_image) ImageView image;
    @BindView(R.id.image_fullscreen) ImageView fullScreenImageView;
    @BindView(R.id.image_fullscreen_container) View fullScreenImageContainer;
    @BindView(R.id.checkboxes_container) ViewGroup optionsContainer;
    @BindView(R.id.quiz_question_content) TextView questionTextView;
    @BindView(de.selvivo.android.SelvivoMed.R.id.scroll_view) ScrollView mainContainerScrollView;
    @BindView(R.id.radio_group_view) LinearLayout radioGroupView;
    @BindView(R.id.flash_wrong_answer) View flashWrongAnswerView;
    @BindView(R.id.flash_right_answer) View flashRightAnswerView;

    /**
     * Set at the end of init from the logged-in user and read by initializeImageLoader to build
     * the download folder path.
     */
    protected User user;

    private final String LOG_TAG = "RegularQuestionFragment";
    private View rootView;
    /**
     * Answer id of the selected radio button, because each button's view id is set to its answer
     * id; -1 means nothing is selected.
     */
    private int checkedRadioButtonId;
    /**
     * False until the current question is submitted; onClick uses it to choose between grading and
     * advancing, and checkButtonStatus uses it to stop re-selection afterwards.
     */
    private boolean isAnswered;
    private boolean isOverviewAvailable;
    private QuizQuestion question;
    private List<Integer> questionsList;
    /**
     * Index of the next question to load: showNextQuestion uses it and then increments it, so
     * while a question is shown this is one past that question's index.
     */
    private int position = 0;
    /**
     * Reassigned for each answer that has an explanation; each option keeps its own listener
     * instance, so this field holds only the latest one.
     */
    View.OnClickListener explanationListener;
    /**
     * Explanation panels of the answers, hidden while the user chooses and all made visible on
     * submission.
     */
    private List<View> explanationViews = new ArrayList<>();
    private List<CompoundButton> answerOptionsButtons;
    /**
     * Answer ids the user chose, filled by isAnswerCorrect at submission and then sent by
     * saveAnswers.
     */
    private List<Integer> userAnswersIds = new ArrayList<>();
    private String lectureUId;
    /**
     * True when the stored user is not subscribed; after the last question it decides between
     * unlocking content through the mediator and returning to the overview.
     */
    private boolean showSubscribePage = true;


    /**
     * Multiple choice listener: after each change it scans all checkboxes and enables the confirm
     * button if any box is checked or the question is already answered, so unchecking the last box
     * disables the button again.
     */
    private void checkBoxesState() {
        for (CompoundButton b : answerOptionsButtons) {
            b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    boolean isAnswerSelected = false;

                    for (CompoundButton b : answerOptionsButtons) {
                        if (b.isChecked()) {
                            isAnswerSelected = true;
                        }
                    }
                    answerConfirmationButton.setEnabled(isAnswered || isAnswerSelected);
                }
            });
        }
    }


    /**
     * The radio buttons sit in separately inflated layouts inside a LinearLayout rather than a
     * RadioGroup, so exclusivity is handled here: every option is unchecked, then the tapped one
     * is checked again and its answer id recorded.
     */
    private void checkButtonStatus(View view) {
        for (CompoundButton b : answerOptionsButtons) {
            b.setChecked(false);
        }
        if ((view instanceof RadioButton) && (!isAnswered)) {
            ((RadioButton)view).setChecked(true);
            checkedRadioButtonId = view.getId();
        }
    }

    /**
     * The arguments must carry the keys read in onActivityCreated and init: "question_ids_lis",
     * "question_position", "lecture_id" and, optionally, "param_quiz_overview_available".
     */
    public static RegularQuestionFragment createInstance(Bundle args) {
        RegularQuestionFragment frag = new RegularQuestionFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Single choice variant: any option that becomes checked enables the confirm button. Nothing
     * here disables it, because checkButtonStatus replaces a radio choice instead of clearing it.
     */
    private void enableRadioButton() {
        for (CompoundButton b : answerOptionsButtons) {
            b.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        answerConfirmationButton.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Shows the right or wrong overlay, then hides both overlays one second later through a
     * Handler on the current thread's looper.
     */
    private void flashForm(boolean isAnswerCorrect) {
        if (isAnswerCorrect) {
            flashRightAnswerView.setVisibility(View.VISIBLE);
        } else {
            flashWrongAnswerView.setVisibility(View.VISIBLE);
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                flashWrongAnswerView.setVisibility(View.GONE);
                flashRightAnswerView.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * set up the expandable explanation view of an answer and the click handling of its option button
     */
    private void getExplanationView(Answer answer, final View explanationView, CompoundButton b) {
        final TextView explanationTextView = (TextView) explanationView.findViewById(R.id.answer_explanation_view);
        final ImageView expandableImageView = (ImageView) explanationView.findViewById(R.id.expandable_arrow);
        explanationTextView.setText(answer.getExplanation());

        final TextView explanationActionButton = (TextView) explanationView.findViewById(R.id.action_explanation);
        // Before submission the panel is GONE, so a radio tap takes the selection path; after
        // submission all panels are VISIBLE, and a tap on the option or on the panel toggles the
        // explanation text. Checkbox taps before submission match neither branch and rely on the
        // checkbox's own toggling.
        explanationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((view instanceof RadioButton) && (explanationView.getVisibility() != View.VISIBLE))) {
                    checkButtonStatus(view);
                } else if (explanationView.getVisibility() == View.VISIBLE) {
                    // The button label doubles as the toggle state: the show label means
                    // collapsed, so the text is expanded and the label and arrow are flipped.
                    if (explanationActionButton.getText().equals(getString(R.string.action_show_explanation))) {
                        explanationTextView.setVisibility(View.VISIBLE);
                        explanationActionButton.setText(getString(R.string.action_hide_explanation));
                        expandableImageView.setImageResource(R.drawable.ic_expand_less_24px);
                    } else {
                        explanationTextView.setVisibility(View.GONE);
                        explanationActionButton.setText(getString(R.string.action_show_explanation));
                        expandableImageView.setImageResource(R.drawable.ic_expand_more_24px);
                    }
                }
            }
        };
        explanationView.setOnClickListener(explanationListener);
        b.setOnClickListener(explanationListener);
        // Stays hidden until onClick reveals every entry of explanationViews after grading.
        explanationView.setVisibility(View.GONE);
        explanationViews.add(explanationView);
    }

    /**
     * Prepares the screen for the question at position and requests it; the views are filled later
     * by onQuestionReceived. Title example: position 1 with 5 ids gives the question label
     * followed by "2/5".
     */
    private void init() {
        checkedRadioButtonId = -1;
        isAnswered = false;
        answerOptionsButtons = new ArrayList<>();
        userAnswersIds = new ArrayList<>();
        getActionBar().setTitle(
                String.format(Locale.US, "%s %d/%d",
                        getResources().getString(R.string.label_question),
                        (position+1),
                        questionsList.size()));
        answerConfirmationButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        answerConfirmationButton.setText(getResources().getString(R.string.action_quiz));
        // Stays disabled until an answer option is checked, through the listeners attached when
        // the answers are built.
        answerConfirmationButton.setEnabled(false);

        // Tapping the thumbnail opens the full-screen copy and hides the action bar; tapping the
        // full-screen image reverses both.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActionBar().hide();
                fullScreenImageContainer.setVisibility(View.VISIBLE);
            }
        });

        fullScreenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActionBar().show();
                fullScreenImageContainer.setVisibility(View.GONE);
            }
        });
        // This call is asynchronous: the loaded question arrives as a QuizQuestionResponseEvent in
        // onQuestionReceived.
        ApiService.startActionGetQuizQuestion(getContext(), questionsList.get(position));
        isOverviewAvailable = getArguments().getBoolean("param_quiz_overview_available", false);

        // When an overview is available to return to, the counter title set above is cleared and
        // the default up indicator is used; otherwise a close icon replaces it.
        if (isOverviewAvailable) {
            getActionBar().setTitle("");
            getActionBar().setHomeAsUpIndicator(null);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        }
        user = application.getLoggedInUser();
    }

    /**
     * Prefers a downloaded copy under selvivo-final-downloads/<user uid>/<luid> plus the image
     * file name. Any failure while building the path falls back to the remote URL.
     */
    private void initializeImageLoader(String imageUrl) {
        File imageFile;
        try {
            String absoluteFilePath = FileUtils.getFilePath(getActivity(),
                    String.format(Locale.US,
                            "%s%s%s%s%s",
                            "selvivo-final-downloads",
                            File.separator,
                            user.getUId(),
                            File.separator,
                            Lecture.getLuid(lectureUId)));
            String fileName = FileUtils.getImageFileName(String.valueOf(question.getId()), imageUrl);
            // The file name is appended directly, and no separator is added here.
            absoluteFilePath = absoluteFilePath.concat(fileName);
            imageFile = new File(absoluteFilePath);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Can not Locate the file:" + e.getMessage());
            imageFile = null;
        }
        // A local hit loads the same file URI into both the thumbnail and the full-screen view;
        // otherwise both load the remote URL.
        if (imageFile != null && imageFile.exists()) {
            String path = "file:///" + imageFile.getAbsolutePath();
            imageWrapper.load(image, path);
            imageWrapper.load(fullScreenImageView, path);
        } else {
            imageWrapper.load(image, imageUrl);
            imageWrapper.load(fullScreenImageView, imageUrl);
        }
    }

    /**
     * Grades the current selection and records it in userAnswersIds as a side effect, so it should
     * run once per submission. For single choice the answer is right only if the selected id maps
     * to an answer marked correct; an id with no matching answer counts as wrong.
     */
    private boolean isAnswerCorrect() {
        boolean isAnswerCorrect = true;
        if (question.isSingleChoice()) {
            userAnswersIds.add(checkedRadioButtonId);
            Answer answer = question.getAnswerById(checkedRadioButtonId);
            if (answer == null || !answer.isCorrect()) {
                isAnswerCorrect = false;
            }
        } else {
            // For multiple choice the answer is right only if every checked answer is correct and
            // the number of answers returned equals the number of correct answers. Example: if the
            // correct ids are {1, 3}, checking {1} passes the first test but fails because 1 ≠ 2,
            // and checking {1, 3, 4} fails because 4 is wrong.
            for (CompoundButton button : answerOptionsButtons) {
                if (button.isChecked()) {
                    userAnswersIds.add(button.getId());
                }
            }
            List<Answer> questionAnswers = question.getAnswersById(userAnswersIds);
            boolean isEveryCheckboxValid = true;
            for (Answer answer : questionAnswers) {
                if (!answer.isCorrect()) {
                    isEveryCheckboxValid = false;
                    break;
                }
            }
            if (!isEveryCheckboxValid || questionAnswers.size() != question.getCorrectAnswers().size()) {
                isAnswerCorrect = false;
            }
        }
        return isAnswerCorrect;
    }

    /**
     * build the answers of the current question and send them to the api
     */
    private void saveAnswers(List<Integer> answerIds) {
        // create the data holder posted to the API
        UserQuestionsData userQuestionsData = new UserQuestionsData();
        RealmList<Integer> answers = new RealmList<>();
        for (int i = 0; i < answerIds.size(); i++) {
            answers.add(answerIds.get(i));
        }
        // Seconds since the epoch, truncated, so 1,234,567 ms becomes 1234.
        long currentTime = new Date().getTime();
        UserQuestion userQuestion = new UserQuestion();
        userQuestion.setQuestionId(question.getId());
        userQuestion.setTime((int) (currentTime / 1000));
        userQuestion.setAnswers(answers);
        // Holds a single UserQuestion, so each submission posts only the current question.
        RealmList<UserQuestion> questions = new RealmList<>();
        questions.add(userQuestion);
        userQuestionsData.setQuestions(questions);

        triggerUserQuizAnswers(userQuestionsData);
    }

    /**
     * Each answer gets its own inflated checkbox row, and the row's id is set to the answer id;
     * grading and marking use that id to map buttons back to answers.
     */
    private void showAnswersForMultipleChoice(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout checkboxLayout = (LinearLayout)getActivity().getLayoutInflater()
                    .inflate(R.layout.template_checkbox, optionsContainer, false);
            CheckBox checkBox = (CheckBox)checkboxLayout.findViewById(R.id.checkbox);
            Answer currentAnswer = answers.get(i);
            checkBox.setText(currentAnswer.getTitle());
            checkBox.setId(currentAnswer.getId());
            if (currentAnswer.getExplanation() != null && !currentAnswer.getExplanation().isEmpty()) {
                getExplanationView(currentAnswer, checkboxLayout.findViewById(R.id.explanationView), checkBox);
            }
            answerOptionsButtons.add(checkBox);
            optionsContainer.addView(checkboxLayout);
            // The divider of the last row is hidden so that no line trails the list.
            if (i == answers.size() - 1) {
                checkboxLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        // The listeners are attached only after all buttons exist, because each listener scans the
        // full list.
        checkBoxesState();
    }

    private void showAnswersForSingle(List<Answer> answers) {
        for (int i = 0; i < answers.size(); i++) {
            LinearLayout radioGroupLayout = (LinearLayout)(getActivity().getLayoutInflater()
                    .inflate(R.layout.template_radio_button, radioGroupView, false));
            final RadioButton radioButton = (RadioButton) radioGroupLayout.findViewById(R.id.radiobutton);
            Answer currentAnswer = answers.get(i);
            radioButton.setText(currentAnswer.getTitle());
            radioButton.setId(currentAnswer.getId());
            if (currentAnswer.getExplanation() != null && !currentAnswer.getExplanation().isEmpty()) {
                getExplanationView(currentAnswer, radioGroupLayout.findViewById(R.id.explanationView), radioButton);
            } else {
                // Answers without an explanation still need the manual exclusivity handler that
                // getExplanationView would otherwise install.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkButtonStatus(view);
                    }
                });
            }
            answerOptionsButtons.add(radioButton);
            radioGroupView.addView(radioGroupLayout);
            if (i == answers.size() - 1) {
                radioGroupLayout.findViewById(R.id.line_divider).setVisibility(View.GONE);
            }
        }
        enableRadioButton();
    }

    /**
     * A null image URL hides the image view; otherwise loading goes through initializeImageLoader.
     */
    private void showImageIfNeeded(QuizQuestion question) {
        if (question.getImage() != null) {
            image.setVisibility(View.VISIBLE);
            initializeImageLoader(question.getImage());
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * When position equals the size, the last question has been shown: a non-subscriber leaves and
     * content is unlocked through the mediator, and any other case just leaves. Example with 3 ids
     * starting at 0: the first three calls load indices 0, 1 and 2, and the fourth call finishes
     * the activity.
     */
    private void showNextQuestion() {
        if (position < questionsList.size()) {
            init();
        } else if (position == questionsList.size() && showSubscribePage) {
            getActivity().finish();
            mediator.unlockContent();
        } else {
            getActivity().finish();
        }
        position++;
    }

    private void triggerUserQuizAnswers(UserQuestionsData userQuestionsData) {
        Log.d(LOG_TAG, "trigger save quiz answers");

        // The callback re-enables the confirm button that onClick disabled on submission, whether
        // or not a result item arrives, so the user cannot advance until the save completes. Only
        // fields marked with @Expose are serialized.
        new SaveAnswersService(
                item -> {
                    if (item != null) {
                        Log.d(LOG_TAG, String.format(Locale.US, "Sent user answers for normalized title: %d", userQuestionsData.getCourseNormalizedTitle()));
                    }
                    answerConfirmationButton.setEnabled(true);
                },
                getContext(),
                "questions/save-answers.json",
                new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(userQuestionsData)
        ).execute();
    }

    /**
     * Mark the selected checkbox/radiobutton right or wrong depending on the result and label all the
     * right answers with a right checkbox/radiobutton
     */
    public void markCorrectAndAnswers(boolean isAnswerCorrect) {
        // Order matters: each option is reset, the user's pick gets the right or wrong icon, then
        // any correct answer is overwritten with the right icon. Example: picking a wrong B when A
        // is correct shows B as wrong and A as right.
        if (question.isSingleChoice()) {
            for (CompoundButton button : answerOptionsButtons) {
                button.setButtonDrawable(R.drawable.radiobutton_unselected);
                if (button.getId() == checkedRadioButtonId) {
                    button.setButtonDrawable(isAnswerCorrect ? R.drawable.radiobutton_right : R.drawable.radiobutton_wrong);
                }
                if (question.getAnswerById(button.getId()).isCorrect()) {
                    button.setButtonDrawable(R.drawable.radiobutton_right);
                }
            }
        } else {
            // If the overall result is wrong, every checked box is first marked wrong, and then
            // the correct ones are turned right again.
            for (CompoundButton button : answerOptionsButtons) {
                button.setButtonDrawable(R.drawable.checkbox_unselected);
                if (userAnswersIds.contains(button.getId())) {
                    button.setButtonDrawable(isAnswerCorrect ? R.drawable.checkbox_right : R.drawable.checkbox_wrong);
                }
                if (question.getAnswerById(button.getId()).isCorrect()) {
                    button.setButtonDrawable(R.drawable.checkbox_right);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //noinspection unchecked
        questionsList = (ArrayList<Integer>) getArguments().getSerializable("question_ids_lis");
        position = getArguments().getInt("question_position");
        lectureUId = getArguments().getString("lecture_id");
        // The subscription status of the stored user id decides the end-of-quiz path and the final
        // button label.
        showSubscribePage = !preferences.isUserSubscribed(preferences.getUserUid());

        showNextQuestion();
    }

    @OnClick(R.id.action_cta)
    public void onClick() {
        // The same button grades on the first press and advances on the second, switched by
        // isAnswered.
        if (isAnswered) {
            // Advancing requires a connection because the next question is fetched from the API;
            // when offline a dialog is shown and the answered state stays.
            if (application.isConnected()) {
                showNextQuestion();
            } else {
                AlertDialog.Builder alertBox = new AlertDialog.Builder(getContext());
                alertBox.setTitle(getString(R.string.title_question_no_internet))
                        .setMessage(getString(R.string.content_question_no_internet));

                alertBox.setPositiveButton(getString(R.string.response_ok), (dialog, which) -> dialog.dismiss())
                        .show();
            }
        } else {
            tracker.trackQuizAnswerSubmitEvent();
            // Stays disabled until SaveAnswersService reports back.
            answerConfirmationButton.setEnabled(false);

            boolean isAnswerCorrect = isAnswerCorrect();
            markCorrectAndAnswers(isAnswerCorrect);
            for (View explanationView : explanationViews) {
                explanationView.setVisibility(View.VISIBLE);
            }
            flashForm(isAnswerCorrect);

            // position is already one past the shown question, so equality means the last
            // question; only subscribers see the back-to-overview label.
            answerConfirmationButton.setText(position == questionsList.size() && !showSubscribePage ?
                    getResources().getString(R.string.action_back_to_quiz_overview) :
                    getResources().getString(R.string.action_continue));
            saveAnswers(userAnswersIds);
            isAnswered = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_new_quiz_question, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding must happen before onActivityCreated, which uses the bound views in init.
        ButterKnife.bind(this, rootView);
        // Registration comes before the first request in init, so the question reply has a
        // receiver.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no question events reach a fragment
        // whose views are destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onQuestionReceived(QuizQuestionResponseEvent event) {
        question = event.getQuizQuestion();
        questionTextView.setText(question.getTitle());
        // Both containers are cleared because only one of them is filled per question type, and
        // the previous question's rows must be removed.
        optionsContainer.removeAllViews();
        radioGroupView.removeAllViews();
        showImageIfNeeded(question);
        showAnswers(question);
    }

    public void showAnswers(QuizQuestion question) {
        // A fresh list for this question's buttons, which the listeners and the grading iterate.
        answerOptionsButtons = new ArrayList<>();
        // Shuffles the question's own answer list in place; grading and marking go by answer id,
        // so the display order does not affect them.
        Collections.shuffle(question.getAnswers());
        if (question.isSingleChoice())  {
            showAnswersForSingle(question.getAnswers());
        } else {
            showAnswersForMultipleChoice(question.getAnswers());
        }
    }
}
