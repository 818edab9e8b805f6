/*
 * Wires ResetSpacedRepetitionDeskFragment's progress field and reset-button click to views in a
 * given root, and undoes both on unbind. The click goes through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package de.selvivo.android.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ResetSpacedRepetitionDeskFragment_ViewBinding implements Unbinder {
  private ResetSpacedRepetitionDeskFragment target;

  /**
   * Kept only so unbind can detach the listener; the button is not a field of the fragment.
   */
  private View resetDeskView;

  public ResetSpacedRepetitionDeskFragment_ViewBinding(final ResetSpacedRepetitionDeskFragment target,
      View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    // The lookup fails at bind time if the button id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.action_reset_desk, "method 'onResetButtonClicked'");
    resetDeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResetSpacedRepetitionDeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    resetDeskView.setOnClickListener(null);
    resetDeskView = null;
  }
}
