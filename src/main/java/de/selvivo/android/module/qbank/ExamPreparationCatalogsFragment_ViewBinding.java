/*
 * Connects ExamPreparationCatalogsFragment's bound view fields to views in its inflated layout,
 * and sends taps on the offline view to onNoInternetConnectionViewClick. ButterKnife.bind in
 * onCreateView runs the constructor, and unbind clears every field and detaches the click
 * listener.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ExamPreparationCatalogsFragment_ViewBinding implements Unbinder {
  private ExamPreparationCatalogsFragment target;

  /**
   * Keeps the clickable view separately so unbind can still remove its listener after the target's
   * fields are nulled.
   */
  private View view2131297127;

  public ExamPreparationCatalogsFragment_ViewBinding(final ExamPreparationCatalogsFragment target,
      View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, findRequiredView throws; the quoted field name is used
    // in that exception's message.
    target.itemsRecyclerCatalogs = Utils.findRequiredViewAsType(source, R.id.items_recycler_catalogs, "field 'itemsRecyclerCatalogs'", RecyclerView.class);
    target.itemsRecyclerCategories = Utils.findRequiredViewAsType(source, R.id.items_recycler_categories, "field 'itemsRecyclerCategories'", RecyclerView.class);
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progressView'");
    target.activeSectionTitle = Utils.findRequiredView(source, R.id.active_section_title, "field 'activeSectionTitle'");
    target.availableSectionTitle = Utils.findRequiredView(source, R.id.available_section_title, "field 'availableSectionTitle'");
    view = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    view2131297127 = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a rapid
    // double tap produces one init call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoInternetConnectionViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExamPreparationCatalogsFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsRecyclerCatalogs = null;
    target.itemsRecyclerCategories = null;
    target.progressView = null;
    target.activeSectionTitle = null;
    target.availableSectionTitle = null;
    target.noInternetConnectionView = null;

    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
