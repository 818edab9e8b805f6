/*
 * Wires the subscribe_now view of a SubscribeNowQbankFragment to its onSubscribeNowClick method
 * when constructed; unbind removes that listener again.
 */
package de.selvivo.android.module.qbank;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the views and clicks SubscribeNowQbankFragment declares with ButterKnife annotations; unbind clears them.
 */
public class SubscribeNowQbankFragment_ViewBinding implements Unbinder {
  private SubscribeNowQbankFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view.
   */
  private View view0;

  public SubscribeNowQbankFragment_ViewBinding(final SubscribeNowQbankFragment target, View source) {
    this.target = target;

    View view0Found = Utils.findRequiredView(source, R.id.subscribe_now, "method 'onSubscribeNowClick'");
    view0 = view0Found;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
    // re-enable it posts after a click, so a quick double tap calls onSubscribeNowClick only once.
    view0Found.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeNowQbankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view0.setOnClickListener(null);
    view0 = null;
  }
}
