/*
 * Binds the payment-on-hold screen. inflate creates the layout, attaches it to parent only on
 * request, and hands the root to bind. bind checks five ids, then looks each up again to fill the
 * fields of this ScrollView-rooted binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.selvivo.android.R;

/** View binding of res/layout/activity_payment_on_hold.xml (the payment-on-hold screen). */
public final class ActivityPaymentOnHoldBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView messageView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final Button quaternaryButton;

  private ActivityPaymentOnHoldBinding(ScrollView rootView, TextView messageView, Button primaryButton,
      Button secondaryButton, Button tertiaryButton, Button quaternaryButton) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.quaternaryButton = quaternaryButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityPaymentOnHoldBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root is returned bare for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentOnHoldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so the inflated root rather than the parent
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_payment_on_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPaymentOnHoldBinding bind(View rootView) {
    // The first id in this order that is missing is the one the NullPointerException names.
    int[] ids = {R.id.message_view, R.id.primary_button, R.id.secondary_button, R.id.tertiary_button, R.id.quaternary_button};
    for (int id : ids) {
      if (rootView.findViewById(id) == null) {
        throw new NullPointerException("Missing required view in activity_payment_on_hold: "
            + rootView.getResources().getResourceName(id));
      }
    }
    // The root must be a ScrollView, and each found view must match its field's type (a TextView,
    // then four Buttons). Otherwise a ClassCastException is thrown.
    return new ActivityPaymentOnHoldBinding((ScrollView) rootView, rootView.findViewById(R.id.message_view),
        rootView.findViewById(R.id.primary_button), rootView.findViewById(R.id.secondary_button),
        rootView.findViewById(R.id.tertiary_button), rootView.findViewById(R.id.quaternary_button));
  }
}
