/*
 * Connects PhaseTrinityTabsFragment's four view fields to the inflated layout and routes clicks on
 * the no-connection view to onRetryClicked; ButterKnife.bind in onCreateView creates it. Each
 * lookup throws if its id is missing or has the wrong type.
 */
package de.selvivo.android.module.phase;

import android.view.View;
import android.widget.TabHost;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class PhaseTrinityTabsFragment_ViewBinding implements Unbinder {
  private PhaseTrinityTabsFragment target;

  /**
   * Own copy of the retry view, so unbind can still clear its click listener after the fragment's
   * field is nulled.
   */
  private View noConnectionView;

  @UiThread
  public PhaseTrinityTabsFragment_ViewBinding(final PhaseTrinityTabsFragment target, View source) {
    this.target = target;

    View view;
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    noConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhaseTrinityTabsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noConnectionView = null;
    target.toolbar = null;

    noConnectionView.setOnClickListener(null);
    noConnectionView = null;

  }
}
