/*
 * Binds UnlockContentFragment's ctaButton from the source view and clears it on unbind; a second
 * unbind throws.
 */
package de.selvivo.android.module.search;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the views and clicks UnlockContentFragment declares with ButterKnife annotations; unbind clears them.
 */
public class UnlockContentFragment_ViewBinding implements Unbinder {
  private UnlockContentFragment target;

  public UnlockContentFragment_ViewBinding(final UnlockContentFragment target, View source) {
    this.target = target;

    // Throws if action_cta is absent or is not a Button, naming ctaButton in the message.
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnlockContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
  }
}
