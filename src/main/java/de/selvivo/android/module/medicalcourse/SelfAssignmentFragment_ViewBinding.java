/*
 * Connects SelfAssignmentFragment's @BindView fields to views for ButterKnife. The constructor
 * finds each view by id in the given source view and assigns it, and unbind releases all of them.
 * The typed lookups cast to EditText, AutoCompleteTextView, TextView or ImageView. A missing id or
 * a wrong type fails with an exception that names the field. The progress view's id comes from
 * de.selvivo.android.SelvivoMed.R rather than de.selvivo.android.R.
 */
package de.selvivo.android.module.medicalcourse;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class SelfAssignmentFragment_ViewBinding implements Unbinder {
  private SelfAssignmentFragment target;

  /**
   * Must run on the UI thread. Every id listed is required, so the layout passed in must contain
   * all ten views before the fragment touches any of them.
   */
  @UiThread
  public SelfAssignmentFragment_ViewBinding(SelfAssignmentFragment target, View source) {
    this.target = target;

    target.dueEditTextView = Utils.findRequiredViewAsType(source, R.id.due_date, "field 'dueEditTextView'", EditText.class);
    target.daysDropDownMenu = Utils.findRequiredViewAsType(source, R.id.days, "field 'daysDropDownMenu'", AutoCompleteTextView.class);
    target.textDueDateNotSet = Utils.findRequiredViewAsType(source, R.id.text_due_date_not_set, "field 'textDueDateNotSet'", TextView.class);
    target.areaEstimatedWorkloadView = Utils.findRequiredView(source, R.id.area_estimated_workload, "field 'areaEstimatedWorkloadView'");
    target.areaDaysPerWeek = Utils.findRequiredView(source, R.id.area_days_per_week, "field 'areaDaysPerWeek'");
    target.clearDueDateView = Utils.findRequiredView(source, R.id.action_clear_due_date, "field 'clearDueDateView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
    target.iconEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.icon_estimated_workload_per_day, "field 'iconEstimatedWorkloadPerDay'", ImageView.class);
    target.labelEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.label_estimated_workload_per_day, "field 'labelEstimatedWorkloadPerDay'", TextView.class);
    target.textEstimatedWorkloadPerDay = Utils.findRequiredViewAsType(source, R.id.text_estimated_workload_per_day, "field 'textEstimatedWorkloadPerDay'", TextView.class);
  }

  /**
   * Drops the fragment reference first, so a second unbind fails instead of clearing twice, and
   * then nulls each bound field. After this, any use of those fields in the fragment sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfAssignmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dueEditTextView = null;
    target.daysDropDownMenu = null;
    target.textDueDateNotSet = null;
    target.areaEstimatedWorkloadView = null;
    target.areaDaysPerWeek = null;
    target.clearDueDateView = null;
    target.progress = null;
    target.iconEstimatedWorkloadPerDay = null;
    target.labelEstimatedWorkloadPerDay = null;
    target.textEstimatedWorkloadPerDay = null;
  }
}
