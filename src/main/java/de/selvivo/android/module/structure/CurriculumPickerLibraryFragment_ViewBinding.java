package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

/**
 * Binds list_view from the app R class and no_internet_connection from the SelvivoMed R class.
 * Both are required, so a layout lacking either throws.
 */
public class CurriculumPickerLibraryFragment_ViewBinding implements Unbinder {
  private CurriculumPickerLibraryFragment target;

  public CurriculumPickerLibraryFragment_ViewBinding(CurriculumPickerLibraryFragment target,
      View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'expandableListView'", ExpandableListView.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
  }

  @Override
  public void unbind() {
    CurriculumPickerLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.expandableListView = null;
    target.noInternetConnectionView = null;
  }
}
