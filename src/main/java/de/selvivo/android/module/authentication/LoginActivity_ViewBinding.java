/*
 * Connects LoginActivity's forgot-password text view to onForgotPasswordClick through ButterKnife,
 * on top of the bindings that AuthenticationActivity_ViewBinding makes. The one-argument
 * constructor searches the window's decor view. unbind() detaches the click listener and then lets
 * the parent clear its own bindings.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class LoginActivity_ViewBinding extends AuthenticationActivity_ViewBinding {
  private LoginActivity target;

  private View view7f09024f;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source. The string names the bound method
    // for that error.
    view = Utils.findRequiredView(source, R.id.forgot_password_textview, "method 'onForgotPasswordClick'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f09024f.setOnClickListener(null);
    view7f09024f = null;

    super.unbind();
  }
}
