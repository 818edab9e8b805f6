/*
 * Connects LectureQuizFragment's two container fields to views in the given source view at
 * construction and sets them back to null on unbind. Each binder holds one target and can unbind
 * it only once.
 */
package de.selvivo.android.module.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.ui.BaseAppFragment;

/** ButterKnife binder of LectureQuizFragment: looks up its bound views in the source view (and wires its click handlers). */
public class LectureQuizFragment_ViewBinding implements Unbinder {
  private LectureQuizFragment target;

  public LectureQuizFragment_ViewBinding(final LectureQuizFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the source view or the view is not a FrameLayout,
    // and the quoted field name goes into that error.
    target.quizOverViewContainer = Utils.findRequiredViewAsType(source, R.id.quiz_overview_container, "field 'quizOverViewContainer'", FrameLayout.class);
    target.quizQuestionListContainer = Utils.findRequiredViewAsType(source, R.id.quiz_question_list_container, "field 'quizQuestionListContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LectureQuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail the check above.
    this.target = null;

    target.quizOverViewContainer = null;
    target.quizQuestionListContainer = null;
  }
}
