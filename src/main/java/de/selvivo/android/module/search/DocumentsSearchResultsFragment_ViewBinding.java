/*
 * ButterKnife binding for the fragment: the constructor looks up each bound view in the inflated
 * root, checks its type and stores it on the fragment, and wires the show-more button to the
 * fragment's onClick. unbind reverses this, nulling every bound field and detaching the listener;
 * a second call throws.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class DocumentsSearchResultsFragment_ViewBinding implements Unbinder {
  private DocumentsSearchResultsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View view7f0904ae;

  @UiThread
  public DocumentsSearchResultsFragment_ViewBinding(final DocumentsSearchResultsFragment target,
      View source) {
    this.target = target;

    View view;
    target.documentsRecycler = Utils.findRequiredViewAsType(source, R.id.documents_search_results_recycler, "field 'documentsRecycler'", RecyclerView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'resultContainer'", CardView.class);
    target.noResultsTextView = Utils.findRequiredViewAsType(source, R.id.no_results_view, "field 'noResultsTextView'", TextView.class);
    target.numberOfResultsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_results, "field 'numberOfResultsTextView'", TextView.class);
    // Looked up as a plain View first so it can be both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.show_more_button, "field 'showMoreButton' and method 'onClick'");
    target.showMoreButton = Utils.castView(view, R.id.show_more_button, "field 'showMoreButton'", Button.class);
    view7f0904ae = view;
    // DebouncingOnClickListener ignores a click that follows another too closely before forwarding
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentsSearchResultsFragment target = this.target;
    // target is nulled just after this check, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentsRecycler = null;
    target.resultContainer = null;
    target.noResultsTextView = null;
    target.numberOfResultsTextView = null;
    target.showMoreButton = null;

    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
  }
}
