/*
 * Required lookups throw when an id is missing or a view has another type, so a layout mismatch
 * fails during the fragment's onCreateView rather than later.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds the recycler, list container and progress view on construction and nulls them in unbind.
 * progressView's id comes from the SelvivoMed R class.
 */
public class QuizQuestionsListSearchFragment_ViewBinding implements Unbinder {
  private QuizQuestionsListSearchFragment target;

  @UiThread
  public QuizQuestionsListSearchFragment_ViewBinding(QuizQuestionsListSearchFragment target,
      View source) {
    // The target is held until unbind, which is the only place that releases it.
    this.target = target;

    target.questionsRecycler = Utils.findRequiredViewAsType(source, R.id.questions_recycler, "field 'questionsRecycler'", RecyclerView.class);
    target.questionsListContainer = Utils.findRequiredViewAsType(source, R.id.questions_list_container, "field 'questionsListContainer'", LinearLayout.class);
    // The same second R class id is named in the fragment's @BindView on progressView.
    target.progressView = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizQuestionsListSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.questionsRecycler = null;
    target.questionsListContainer = null;
    target.progressView = null;
  }
}
