/*
 * Connects a CategoryPickerFragment to its view by filling its list and progress fields, and
 * clears both fields on unbind.
 */
package de.selvivo.android.module.structure;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class CategoryPickerFragment_ViewBinding implements Unbinder {
  private CategoryPickerFragment target;

  @UiThread
  public CategoryPickerFragment_ViewBinding(CategoryPickerFragment target, View source) {
    this.target = target;

    // This uses the same recycler id as the catalogs picker but stores the view in the field named
    // listView, and it throws if the view is missing or is not a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'listView'", RecyclerView.class);
    // The progress id comes from the SelvivoMed R class, and the view is bound as a plain View, so
    // its exact type is not checked.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryPickerFragment target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.progress = null;
  }
}
