/*
 * Shows a paged list of quiz questions for a search term and hosts a spaced-repetition overview
 * child fragment for that term. The question list and the term first arrive through the arguments
 * that createInstance sets and that initView reads in onActivityCreated. Later a SelectedQuizEvent
 * on the default EventBus can replace both and redraw the screen. The recycler adapter starts
 * empty and pulls slices of BATCH_SIZE questions through onMoreDataRequired. A
 * SingleAnswerQuizEvent updates one question's answer state in place. The fragment is registered
 * on the bus from onCreate to onDestroy.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.SelvivoMed.R;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.Question;
import de.selvivo.android.module.quiz.OnMoreDataRequired;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.spaced_repetition.SingleAnswerQuizEvent;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizQuestionsListSearchFragment extends BaseAppFragment implements
    OnMoreDataRequired{
  public static final String LOG_TAG = QuizQuestionsListSearchFragment.class.getSimpleName();
  /**
   * Number of questions handed to the adapter per onMoreDataRequired call.
   */
  public static final int BATCH_SIZE = 50;
  @BindView(de.selvivo.android.R.id.questions_recycler)
  RecyclerView questionsRecycler;
  @BindView(de.selvivo.android.R.id.questions_list_container)
  LinearLayout questionsListContainer;
  SearchQuestionsAdapter adapter;
  @Inject
  @Named("medicine")
  ModuleMediator moduleMediator;
  @Inject
  SelvivoApplication application;
  /**
   * Full result list. The adapter receives subList views of it, and updateQuestionState changes
   * Question objects inside it.
   */
  List<Question> questions;
  /**
   * Looked up in the activity's view hierarchy, not in this fragment's layout.
   */
  TextView noResultsFound;
  private String searchTerm;
  @Inject
  Bundle bundle;
  private View rootView;
  @BindView(R.id.progress_view) FrameLayout progressView;
  /**
   * The list is copied into an ArrayList so it can be stored with putSerializable. A null list
   * stays null, and initView then turns it into an empty list.
   */
  public static QuizQuestionsListSearchFragment createInstance(List<Question> questions,
                                       String searchTerm) {
    QuizQuestionsListSearchFragment fragment = new QuizQuestionsListSearchFragment();
    Bundle args = new Bundle();
    args.putString("search_entry_list", searchTerm);
    args.putSerializable("lecture_question",
        questions == null ? null : new ArrayList<Question>(questions));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initView relies on the views bound and the fields injected in onCreateView, which runs
    // before this callback.
    initView();
  }

  private void initView() {
    Log.d(LOG_TAG,"size of arguments:" + getArguments().size());
    if (getArguments() != null) {
            // Unchecked cast of the serialized list stored under "lecture_question" by
            // createInstance.
            questions = (List<Question>) getArguments().getSerializable("lecture_question");
            if (questions == null) {
              questions = new ArrayList<>();
            }

      searchTerm = getArguments().getString("search_entry_list");
    }

    if (getActivity() != null) {
      // The progress view is shown here and is hidden only in setSelectedQuizEvent.
      progressView.setVisibility(View.VISIBLE);
      initQuestions();

      if(searchTerm!=null) {
        // replace keeps a single child under the tag "fragment_course" when this runs again.
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        getChildFragmentManager().beginTransaction()
          .replace(de.selvivo.android.R.id.content_spaced_repetition,
            SpacedRepetitionQuizOverviewFragment.createInstance("search",0L, searchTerm,true), "fragment_course")
          .commitAllowingStateLoss();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(de.selvivo.android.R.layout.fragment_search_quiz_questions_list,
        container, false);
    ButterKnife.bind(this, rootView);
    ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    noResultsFound = (TextView) getActivity().findViewById(de.selvivo.android.R.id.no_results);
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void initQuestions() {
    // With no term the message is always hidden. With a term it shows only when the list is empty,
    // and the text is formatted with the term using Locale.US.
    if (searchTerm==null) {
      noResultsFound.setVisibility(View.GONE);
    }else {
      noResultsFound.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
      noResultsFound.setText(String.format(Locale.US, getResources().getString(
        de.selvivo.android.R.string.message_no_topic_review_results), searchTerm == null ? "alalalla" : searchTerm));
    }
    // An empty list hides the container and returns before any adapter is built.
    if (questions.isEmpty()) {
      questionsListContainer.setVisibility(View.GONE);
      return;
    } else {
      questionsListContainer.setVisibility(View.VISIBLE);
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    // A new adapter starts empty on every call and fills itself through onMoreDataRequired, so a
    // new event restarts paging from the first batch.
    adapter = new SearchQuestionsAdapter(getContext(), new ArrayList<>(),
      layoutManager, this);
    questionsRecycler.setAdapter(adapter);
    questionsRecycler.setLayoutManager(layoutManager);
  }

  @Override
  public synchronized void onMoreDataRequired(int totalItemsCount) {
    int index = totalItemsCount * BATCH_SIZE;
    int count =
        (questions.size() - index) > BATCH_SIZE ? BATCH_SIZE : (questions.size() - index);

    // A negative count means the index is past the end, and the adapter gets an empty list. A
    // count of 0, when the index equals the size, gives an empty subList.
    if (count < 0) {
      adapter.appendData(new ArrayList<>());
    } else {
      // subList returns a view backed by questions, not a copy.
      List<Question> pageData = questions.subList(index, index + count);

      adapter.appendData(pageData);
    }
  }

  @SuppressWarnings("unused")
  @Subscribe
  public void setSelectedQuizEvent(SelectedQuizEvent event) {
    // An event with a null list changes nothing except hiding the progress view below.
    if (event.getQuestions() != null) {
      questions = event.getQuestions();
      searchTerm = event.getSearchCriteria();
      // skip the UI update if no activity is attached to this fragment
      if (getActivity() != null) {
        initQuestions();
        if(searchTerm!=null) {
          getChildFragmentManager().beginTransaction().replace(de.selvivo.android.R.id.content_spaced_repetition,
            SpacedRepetitionQuizOverviewFragment.createInstance("search", 0L, searchTerm,true),
            "fragment_course").commitAllowingStateLoss();
        }
      }
    }
    progressView.setVisibility(View.GONE);
  }
@SuppressWarnings("unused")
@Subscribe
  public void updateQuestionState(SingleAnswerQuizEvent event){
    Question question=null;
    // Takes the first question whose getQuestionId equals event.getPosition.
    for(Question q: questions){
      if (event.getPosition()==q.getQuestionId()){
        question=q;
        break;
      }
    }
    if (question!=null) {
      // The adapter is refreshed only when the state actually changes.
      if (question.getUserAnswerState()!=event.getAnswerState()){
        question.setUserAnswerState(event.getAnswerState());
        adapter.notifyDataSetChanged();
      }
    }
}
}
