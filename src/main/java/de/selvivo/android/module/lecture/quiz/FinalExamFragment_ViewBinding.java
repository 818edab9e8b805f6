/*
 * Looks up each view bound in FinalExamFragment by id in the inflated layout and assigns it to the
 * fragment's field, throwing if a view is missing or of the wrong type. unbind clears those fields
 * and may run only once.
 */
package de.selvivo.android.module.lecture.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FinalExamFragment_ViewBinding implements Unbinder {
  private FinalExamFragment target;

  public FinalExamFragment_ViewBinding(FinalExamFragment target, View source) {
    this.target = target;

    target.quizButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'quizButton'", Button.class);
    target.examStateImageView = Utils.findRequiredViewAsType(source, R.id.exam_status_image, "field 'examStateImageView'", ImageView.class);
    target.examStateTextView = Utils.findRequiredViewAsType(source, R.id.exam_status_view, "field 'examStateTextView'", TextView.class);
    target.examStatePercentagesTextView = Utils.findRequiredViewAsType(source, R.id.exam_passes_percentages_view, "field 'examStatePercentagesTextView'", TextView.class);
    target.examSPercentagesThresholdTextView = Utils.findRequiredViewAsType(source, R.id.exam_percentages_threshold_view, "field 'examSPercentagesThresholdTextView'", TextView.class);
    // Only a plain View is required here, so no type check is made.
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progressView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FinalExamFragment target = this.target;
    // A second unbind call lands here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizButton = null;
    target.examStateImageView = null;
    target.examStateTextView = null;
    target.examStatePercentagesTextView = null;
    target.examSPercentagesThresholdTextView = null;
    target.progressView = null;
    target.titleTextView = null;
  }
}
