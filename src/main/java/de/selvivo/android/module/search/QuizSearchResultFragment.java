/*
 * Hosts a QuizQuestionsListSearchFragment in its own layout, starting it with an empty question
 * list and an empty search term. onCreateView inflates, binds, injects and then schedules the
 * child transaction. The child receives later results only through its own event subscription.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.Question;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuizSearchResultFragment extends BaseAppFragment {
  private final String LOG_TAG = QuizSearchResultFragment.class.getSimpleName();
  private List<Question> questions;
  /**
   * It is empty rather than null, so the child's term is not null. With the empty list, the child
   * shows its no-results text and adds its overview fragment.
   */
  private String searchCriteria = "";
  @Inject
  Bundle bundle;
  @Inject
  AppSharedPreferences appSharedPreferences;
  private View rootView;


  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_search_quiz, container, false);
    ButterKnife.bind(this, rootView);
    SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
    application.component().inject(this);
    // Reset on every view creation. createInstance copies it, so the child never shares this list.
    questions = new ArrayList<>();
    init();
    return rootView;
  }

  /**
   * Load all subfragments to display data
   */
  private void init() {
    try {
      if (getActivity() != null && isAdded() && !isDetached() && this.questions != null) {
        // A Handler made with no arguments posts to the current thread's looper. The transaction
        // runs after onCreateView returns, when the container is in place. The activity check is
        // repeated because the fragment may detach before the post runs.
        new Handler().post(() -> {
          if (getActivity() != null) {
            getChildFragmentManager().beginTransaction()
                .replace(R.id.quiz_fragment_tab_search, QuizQuestionsListSearchFragment.createInstance(questions, searchCriteria), "fragment_course")
                .commitAllowingStateLoss();
          }
        });
      }
    } catch (IllegalStateException ignored) {
      Log.e(LOG_TAG, "Could not load quiz search overview", ignored);
    }
  }

}
