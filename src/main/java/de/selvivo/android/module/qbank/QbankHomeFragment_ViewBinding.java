/*
 * Connects QbankHomeFragment to its layout: it looks up three required views by id, stores them in
 * the fragment and sends clicks on the no-connection view to onNoInternetConnectionViewClick
 * through a debouncing listener. A reference to that view is kept here so unbind can remove the
 * listener after clearing the fragment's fields.
 */
package de.selvivo.android.module.qbank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class QbankHomeFragment_ViewBinding implements Unbinder {
  private QbankHomeFragment target;

  private View noInternetConnectionView;

  public QbankHomeFragment_ViewBinding(final QbankHomeFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error that names the field when the id is missing from the
    // layout.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    View view;
    view = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView' and method 'onNoInternetConnectionViewClick'");
    target.noInternetConnectionView = view;
    noInternetConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoInternetConnectionViewClick();
      }
    });
    target.homeContentRecycler = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.home_content_recycler, "field 'homeContentRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QbankHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.noInternetConnectionView = null;
    target.homeContentRecycler = null;

    noInternetConnectionView.setOnClickListener(null);
    noInternetConnectionView = null;
  }
}
