/*
 * Wires a SearchResultFragment's view fields to views found in an inflated layout, and later
 * clears them again. The constructor looks up each view by id and assigns it to the target. unbind
 * nulls the same four fields and drops the target, so each binding can be cleared only once.
 */
package de.selvivo.android.module.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if source lacks the id. The grid
    // id comes from the SelvivoMed R class, while the other three come from the base R class.
    target.coursesRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'coursesRecyclerView'", RecyclerView.class);
    target.progressBarBottom = Utils.findRequiredView(source, de.selvivo.android.R.id.progress_bar_bottom, "field 'progressBarBottom'");
    target.noResultsView = Utils.findRequiredView(source, de.selvivo.android.R.id.no_search_results_view, "field 'noResultsView'");
    target.blackOverlayView = Utils.findRequiredView(source, de.selvivo.android.R.id.search_black_overlay_view, "field 'blackOverlayView'");
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coursesRecyclerView = null;
    target.progressBarBottom = null;
    target.noResultsView = null;
    target.blackOverlayView = null;
  }
}
