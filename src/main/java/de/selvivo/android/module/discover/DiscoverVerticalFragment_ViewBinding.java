/*
 * Looks up the progress view, the search view and the RecyclerView grid for a
 * DiscoverVerticalFragment with ButterKnife, and releases them on unbind.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class DiscoverVerticalFragment_ViewBinding implements Unbinder {
  private DiscoverVerticalFragment target;

  public DiscoverVerticalFragment_ViewBinding(DiscoverVerticalFragment target, View source) {
    this.target = target;

    // The progress and grid ids resolve through the SelvivoMed R class and the search id through
    // de.selvivo.android.R. Each id must exist in the inflated layout, or the lookup throws.
    target.loadingProgressBar = Utils.findRequiredView(source, R.id.progress, "field 'loadingProgressBar'");
    target.searchView = Utils.findRequiredView(source, de.selvivo.android.R.id.action_search, "field 'searchView'");
    target.coursesGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverVerticalFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingProgressBar = null;
    target.searchView = null;
    target.coursesGridView = null;
  }
}
