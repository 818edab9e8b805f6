/*
 * Shows the quiz questions of one lecture inside a card. On resume, if a lecture id is set, it
 * either asks ApiService to fetch the questions when connected, or reads them offline from Realm.
 * Fetched results arrive as SpacedRepQuizQuestionsAllResponseEvent in the EventBus handler. The
 * offline path maps each lecture question to the locally stored Question with the same id. Both
 * paths end in loadList, which fills the card for a non-empty list and hides it otherwise. The
 * EventBus subscription lasts from onViewCreated to onDestroyView, so events arrive only while the
 * bound views exist.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SpacedRepQuizQuestionsAllResponseEvent;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionListQuizFragment extends BaseAppFragment {

    private final String LOG_TAG = QuestionListQuizFragment.class.getSimpleName();
    @BindView(R.id.card_view_list_container)
    CardView cardViewListContainer;
    @BindView(R.id.questions_list_recycler)
    RecyclerView questionsListRecycler;
    private View rootView;
    private int lectureId;
    @Inject
    SelvivoApplication application;


    /**
     * Uses the key "lecture_id", which onCreate reads back.
     */
    public static QuestionListQuizFragment createInstance(int lectureId) {
        QuestionListQuizFragment quizFragment = new QuestionListQuizFragment();
        Bundle args = new Bundle();
        args.putInt("lecture_id",lectureId);
        quizFragment.setArguments(args);
        return quizFragment;
    }

    /**
     * Finds the first Lecture whose uId equals luid and returns its questions; it returns null
     * when no such lecture is stored.
     */
    private List<Question> getLocalLectureQuizData(String luid){
        Lecture lecture = Realm
                .getDefaultInstance()
                .where(Lecture.class)
                .equalTo("uId",luid)
                .findFirst();
        List<Question> localQuestionList = null;
        if(lecture != null){
            localQuestionList = lecture.getQuestions();
        }

        return localQuestionList;
    }

    /**
     * Looks up each question's stored copy by questionId, opening a Realm per question and closing
     * it after the query. Null input gives an empty list. If any match, only the matches are
     * returned: with 5 inputs and 2 found, the result has 2. If none match, the inputs themselves
     * are returned.
     */
    private List<Question> getLocalQuestionsDataFrom(List<Question> lectureQuizResponse){
        List<Question> localLectureQuizzes = new ArrayList<>();
        if(lectureQuizResponse != null){
            for(Question sessionQuiz : lectureQuizResponse){
                Question question = null;
                try(Realm realm = Realm.getDefaultInstance()){
                     question = realm.where(Question.class)
                            .equalTo("questionId",sessionQuiz.getQuestionId())
                            .findFirst();
                }
                if(question != null){
                    localLectureQuizzes.add(question);
                }
            }
            if(localLectureQuizzes.isEmpty()){
                localLectureQuizzes.addAll(lectureQuizResponse);
            }
        }
        return localLectureQuizzes;
    }



    private void loadList(List<Question> response) {
        if(response != null && response.size() > 0) {
            cardViewListContainer.setVisibility(View.VISIBLE);
            // Each call sets a new layout manager and adapter, replacing the previous list.
            questionsListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            questionsListRecycler.setAdapter(new QuestionsAdapter(getContext(),response,lectureId));
            // Turns off nested scrolling for the recycler so it does not take part in its parent's
            // scrolling.
            ViewCompat.setNestedScrollingEnabled(questionsListRecycler, false);
        } else {
            // A null or empty list hides the whole card.
            cardViewListContainer.setVisibility(View.GONE);
        }
    }

    public QuestionListQuizFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // -1 when the key is missing; without any arguments the field keeps its default 0,
            // which onResume treats as an id.
            lectureId = getArguments().getInt("lecture_id",-1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_quiz_questions_list, container, false);
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        // Fills the application field that onResume uses for the connectivity check.
        application.component().inject(this);
        ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers only once the view exists, since the handler writes to bound views.
        // onDestroyView undoes it, so a view made again registers again.
        EventBus.getDefault().register(this);
    }


    @Subscribe
    public void onQuestionListReceived(SpacedRepQuizQuestionsAllResponseEvent event) {
        Log.d(LOG_TAG, "Question list received.");
        // The response may be null or empty, in which case loadList hides the card.
        loadList(event.getResponse());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(LOG_TAG,"Lecture id " + lectureId);

        if(lectureId != -1) {

            // When connected, the list is filled later by onQuestionListReceived; otherwise it is
            // filled right away from Realm.
            if(application.isConnected()) {
                ApiService.startActionGetSpacedRepQuestionsForLecture(getContext(), lectureId);
            }
            else {
                // Converts the numeric id to the lecture's luid for the Realm lookup, then keeps
                // the stored copies of its questions.
                loadList(getLocalQuestionsDataFrom(getLocalLectureQuizData(Lecture.getLuid(lectureId))));
            }
        }
        else {
            // Without a lecture id there is nothing to show.
            cardViewListContainer.setVisibility(View.GONE);
        }

    }
}
