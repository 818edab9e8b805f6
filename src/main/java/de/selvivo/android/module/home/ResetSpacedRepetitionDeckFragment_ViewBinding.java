package de.selvivo.android.module.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class ResetSpacedRepetitionDeckFragment_ViewBinding implements Unbinder {
  private ResetSpacedRepetitionDeckFragment target;

  private View view7f090070;

  private View view7f090062;

  @UiThread
  public ResetSpacedRepetitionDeckFragment_ViewBinding(
      final ResetSpacedRepetitionDeckFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if a view is missing, so the layout must
    // contain every one of these ids.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.manageNotifications = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.manage_notifications, "field 'manageNotifications'", LinearLayout.class);
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_reset_desk, "method 'onResetButtonClicked'");
    view7f090070 = view;
    // DebouncingOnClickListener drops rapid repeated taps, so the reset dialog is not opened twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_open_settings, "method 'onManageNotificationsButtonClicked'");
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageNotificationsButtonClicked();
      }
    });
  }

  /**
   * unbind may run only once, and a second call throws. Clearing the listeners and fields stops
   * the views and this binding from holding the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResetSpacedRepetitionDeckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.manageNotifications = null;

    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
