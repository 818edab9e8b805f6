/*
 * Connects the fragment's expandableListView field to the R.id.list_view view of its layout
 * through ButterKnife, and clears it again on unbind.
 */
package de.selvivo.android.module.mission;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumPickerCourseFragment_ViewBinding implements Unbinder {
  private CurriculumPickerCourseFragment target;

  @UiThread
  public CurriculumPickerCourseFragment_ViewBinding(CurriculumPickerCourseFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not an ExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurriculumPickerCourseFragment target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
