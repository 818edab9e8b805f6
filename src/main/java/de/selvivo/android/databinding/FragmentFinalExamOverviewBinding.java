/*
 * Gives typed access to the final exam overview screen. It exposes three text views for the exam's
 * state, result and threshold, the layout that holds the question views, the save button and a
 * progress bar. The private constructor looks up every child itself from the FrameLayout root.
 * inflate is the only way to get an instance, since this class offers no bind method for an
 * existing view.
 */
package de.selvivo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of fragment_final_exam_overview: the exam's state, its questions and the save button. */
public final class FragmentFinalExamOverviewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView examState;

  @NonNull
  public final TextView examResult;

  @NonNull
  public final TextView examThreshold;

  @NonNull
  public final LinearLayout examQuestions;

  @NonNull
  public final Button saveAnswers;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each child is looked up once here by id, so the layout needs all six ids for the fields to be
   * set.
   */
  private FragmentFinalExamOverviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.examState = rootView.findViewById(R.id.exam_state);
    this.examResult = rootView.findViewById(R.id.exam_result);
    this.examThreshold = rootView.findViewById(R.id.exam_threshold);
    this.examQuestions = rootView.findViewById(R.id.exam_questions);
    this.saveAnswers = rootView.findViewById(R.id.save_answers);
    this.progressBar = rootView.findViewById(R.id.progress_bar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalExamOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_final_exam_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a FrameLayout for this cast to succeed.
    return new FragmentFinalExamOverviewBinding((FrameLayout) root);
  }
}
