/*
 * Binds three views from a MultipleBookmarkSelectionFragment's layout to its fields by id, and
 * clears them again on unbind. The constructor looks up each view inside the given source view.
 * The required-view lookups fail if an id is absent, so the layout must contain all three views.
 * Each binding may be unbound only once.
 */
package de.selvivo.android.module.bookmarks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class MultipleBookmarkSelectionFragment_ViewBinding implements Unbinder {
  private MultipleBookmarkSelectionFragment target;

  public MultipleBookmarkSelectionFragment_ViewBinding(MultipleBookmarkSelectionFragment target,
      View source) {
    this.target = target;

    // This also checks that the found view is a RecyclerView. The quoted text only names the field
    // in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'recyclerView'", RecyclerView.class);
    // Uses de.selvivo.android.R, unlike the SelvivoMed R of the other two ids.
    target.addBookmarkListActionView = Utils.findRequiredView(source, de.selvivo.android.R.id.action_add_bookmark_list, "field 'addBookmarkListActionView'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    MultipleBookmarkSelectionFragment target = this.target;
    // A second unbind finds target already null and throws. The target reference is cleared first
    // so that this guard holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addBookmarkListActionView = null;
    target.progress = null;
  }
}
