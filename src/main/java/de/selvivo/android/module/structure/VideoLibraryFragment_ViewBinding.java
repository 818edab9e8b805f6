/*
 * Binds VideoLibraryFragment's views after inflation and wires the no-connection view's click to
 * onRetryClicked. The constructor looks up each required view by id, failing with the field name
 * when a view is missing or of the wrong type. unbind clears the fields and the click listener and
 * may run only once.
 */
package de.selvivo.android.module.structure;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class VideoLibraryFragment_ViewBinding implements Unbinder {
  private VideoLibraryFragment target;

  /**
   * Kept so unbind can remove the click listener from the no-connection view.
   */
  private View view7f090561;

  @UiThread
  public VideoLibraryFragment_ViewBinding(final VideoLibraryFragment target, View source) {
    this.target = target;

    View view;
    target.tabHostView = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabHostView'", TabHost.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.trinity_no_internet_connection, "field 'noConnectionView' and method 'onRetryClicked'");
    target.noConnectionView = view;
    view7f090561 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, de.selvivo.android.SelvivoMed.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickerContainer = Utils.findRequiredViewAsType(source, R.id.picker_container, "field 'pickerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLibraryFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHostView = null;
    target.pager = null;
    target.noConnectionView = null;
    target.toolbar = null;
    target.pickerContainer = null;

    view7f090561.setOnClickListener(null);
    view7f090561 = null;
  }
}
