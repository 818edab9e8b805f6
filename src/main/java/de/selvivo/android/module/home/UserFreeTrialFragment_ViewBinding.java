/*
 * Wires UserFreeTrialFragment to its layout. The constructor finds the title text and the
 * subscribe button in the source view and stores them on the fragment, and unbind drops both
 * references again.
 */
package de.selvivo.android.module.home;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the views and clicks UserFreeTrialFragment declares with ButterKnife annotations; unbind clears them.
 */
public class UserFreeTrialFragment_ViewBinding implements Unbinder {
  private UserFreeTrialFragment target;

  public UserFreeTrialFragment_ViewBinding(final UserFreeTrialFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subscribeButton = Utils.findRequiredView(source, R.id.subscribe_button, "field 'subscribeButton'");
  }

  @Override
  public void unbind() {
    UserFreeTrialFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subscribeButton = null;
  }
}
