/*
 * Looks up the error TextView in the given view and assigns it to the fragment's field. unbind
 * clears that field again and then refuses any further unbind.
 */
package de.selvivo.android.module.payment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.selvivo.android.R;

/**
 * Binds the error text of a SubscribedUserFragment. unbind() may run only once.
 */
public class SubscribedUserFragment_ViewBinding implements Unbinder {
  private SubscribedUserFragment target;

  public SubscribedUserFragment_ViewBinding(SubscribedUserFragment target, View source) {
    this.target = target;

    // If the view is missing or is not a TextView, ButterKnife throws here.
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscribedUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.errorTextView = null;
  }
}
