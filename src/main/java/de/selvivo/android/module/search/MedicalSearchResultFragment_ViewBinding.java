/*
 * Looks up seven views of a MedicalSearchResultFragment layout and stores them in the fragment's
 * fields; unbind clears the same fields. Every lookup is required, so a missing id or a view of
 * the wrong type throws at bind time rather than leaving a field null. The binding holds its
 * target until unbind runs.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class MedicalSearchResultFragment_ViewBinding implements Unbinder {
  private MedicalSearchResultFragment target;

  @UiThread
  public MedicalSearchResultFragment_ViewBinding(MedicalSearchResultFragment target, View source) {
    this.target = target;

    // Uses the platform tabhost id rather than an app id, so the TabHost in the layout must carry
    // that id.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs_search, "field 'pager'", ViewPager.class);
    // noResultsView, noInternetConnectionView and progress are fetched as plain View with no type
    // check.
    target.noResultsView = Utils.findRequiredView(source, R.id.no_search_results_view, "field 'noResultsView'");
    target.searchInAppTextView = Utils.findRequiredViewAsType(source, R.id.search_in_app_text_view, "field 'searchInAppTextView'", TextView.class);
    // The toolbar, no-connection view and progress view use ids from the SelvivoMed R class,
    // while the others use de.selvivo.android.R, so the layout must carry ids from both.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind hits the null check above and
    // throws IllegalStateException.
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noResultsView = null;
    target.searchInAppTextView = null;
    target.toolbar = null;
    target.noInternetConnectionView = null;
    target.progress = null;
  }
}
