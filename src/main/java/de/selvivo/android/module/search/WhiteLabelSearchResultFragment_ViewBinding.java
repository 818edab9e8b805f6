/*
 * Binds the fragment's seven view fields to views found under the given root and clears them again
 * on unbind. The constructor looks up each view by id and throws if a view is missing or, for a
 * typed field, is of another class. unbind sets all seven fields to null and may be called only
 * once.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class WhiteLabelSearchResultFragment_ViewBinding implements Unbinder {
  private WhiteLabelSearchResultFragment target;

  public WhiteLabelSearchResultFragment_ViewBinding(WhiteLabelSearchResultFragment target,
      View source) {
    this.target = target;

    // android.R.id.tabhost is a framework id, so the layout must give its TabHost that id rather
    // than an app id.
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs_search, "field 'pager'", ViewPager.class);
    // noResultsView, noInternetConnectionView and progress are looked up as plain View, so any
    // view class with the matching id satisfies the binding.
    target.noResultsView = Utils.findRequiredView(source, R.id.no_search_results_view, "field 'noResultsView'");
    target.searchInAppTextView = Utils.findRequiredViewAsType(source, R.id.search_in_app_text_view, "field 'searchInAppTextView'", TextView.class);
    // These three ids come from the SelvivoMed R class, not de.selvivo.android.R, so they must
    // exist in that resource set.
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.noInternetConnectionView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    WhiteLabelSearchResultFragment target = this.target;
    // A second unbind throws here because the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
