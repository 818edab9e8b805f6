/*
 * Binds ExamPreparationItemsFragment to its layout with Butter Knife. The constructor finds the
 * recycler, progress and no-connection views in source and sends clicks on the no-connection view
 * to onNoInternetConnectionViewClick, which retries loading. unbind() undoes all of it.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class ExamPreparationItemsFragment_ViewBinding implements Unbinder {
  private ExamPreparationItemsFragment target;

  /**
   * Held only so unbind() can remove the click listener from the same view.
   */
  private View view7f090367;

  public ExamPreparationItemsFragment_ViewBinding(final ExamPreparationItemsFragment target,
      View source) {
    this.target = target;

    View view;
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.items_recycler, "field 'itemsRecycler'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    // The description string is used in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    view7f090367 = view;
    // DebouncingOnClickListener ignores clicks that come in before the previous one is handled, so
    // a double tap triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExamPreparationItemsFragment target = this.target;
    // Calling unbind() twice fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecycler = null;
    target.progressView = null;
    target.noInternetConnectionView = null;

    // Detaching the listener releases the view's hold on the fragment through the anonymous
    // listener.
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
  }
}
