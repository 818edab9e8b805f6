/*
 * Finds the required list_view in the inflated layout and assigns it to the fragment's
 * expandableListView, and unbind clears it again.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CurriculumPickerCourseFragment_ViewBinding implements Unbinder {
  private CurriculumPickerCourseFragment target;

  public CurriculumPickerCourseFragment_ViewBinding(CurriculumPickerCourseFragment target,
      View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CurriculumPickerCourseFragment target = this.target;
    // unbind can run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
