/*
 * Connects a DownloadedLecturesFragment to its inflated view by putting the recycler into the
 * fragment's field, and clears that field again on unbind.
 */
package de.selvivo.android.module.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class DownloadedLecturesFragment_ViewBinding implements Unbinder {
  private DownloadedLecturesFragment target;

  @UiThread
  public DownloadedLecturesFragment_ViewBinding(DownloadedLecturesFragment target, View source) {
    this.target = target;

    // The lookup throws if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedLecturesFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecycler = null;
  }
}
