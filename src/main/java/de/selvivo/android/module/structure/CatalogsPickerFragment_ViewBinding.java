/*
 * Connects a CatalogsPickerFragment to its view by filling its recycler and progress fields, and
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

public class CatalogsPickerFragment_ViewBinding implements Unbinder {
  private CatalogsPickerFragment target;

  @UiThread
  public CatalogsPickerFragment_ViewBinding(CatalogsPickerFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.curriculum_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The progress id comes from the SelvivoMed R class, and the view is bound as a plain View, so
    // any view type passes.
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogsPickerFragment target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress = null;
  }
}
