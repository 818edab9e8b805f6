/*
 * Connects an AuthenticationActivity to its layout with ButterKnife. The constructor looks up the
 * views, stores them in the activity's fields and routes clicks on the email field to submit;
 * unbind undoes all of this once. The view that got a listener is kept in a field so unbind can
 * remove that listener.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View view2131296767;

  /**
   * Searches from the window's decor view, so setContentView must have run first or the required
   * email lookup fails.
   */
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup and throws if the layout lacks the email view. The optional and
    // findViewById lookups below leave their fields null instead.
    view = Utils.findRequiredView(source, R.id.email, "method 'submit'");
    target.emailEditTextView = Utils.castView(view, R.id.email, "field 'emailEditTextView'", EditText.class);
    view2131296767 = view;
    // The debouncing listener drops a click that follows right after another, so a double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.acceptAgreementCheckbox = Utils.findOptionalViewAsType(source, R.id.accept_agreement_checkbox, "field 'acceptAgreementCheckbox'", CheckBox.class);
    target.passwordEditTextView = Utils.findOptionalViewAsType(source, R.id.password, "field 'passwordEditTextView'", EditText.class);
    target.authenticationStatusView = source.findViewById(R.id.authentication_status);
    target.loadingProgressBar = source.findViewById(de.selvivo.android.SelvivoMed.R.id.progress);
    target.authenticationFormView = source.findViewById(R.id.authentication_form);
    target.authenticationButton = Utils.findOptionalViewAsType(source, R.id.authentication_button, "field 'authenticationButton'", Button.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditTextView = null;
    target.acceptAgreementCheckbox = null;
    target.passwordEditTextView = null;
    target.authenticationStatusView = null;
    target.loadingProgressBar = null;
    target.authenticationFormView = null;
    target.authenticationButton = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
