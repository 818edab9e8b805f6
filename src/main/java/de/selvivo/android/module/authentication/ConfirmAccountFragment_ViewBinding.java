/*
 * Binds a ConfirmAccountFragment's views with ButterKnife once its view is inflated. Three
 * required views go into its fields, and a click on the refresh image calls onClick, which starts
 * a new login check. unbind clears those fields and the listener, and may run only once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class ConfirmAccountFragment_ViewBinding implements Unbinder {
  private ConfirmAccountFragment target;

  private View view2131296361;

  public ConfirmAccountFragment_ViewBinding(final ConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.userWelcomeMessageTextView = Utils.findRequiredViewAsType(source, R.id.email_view, "field 'userWelcomeMessageTextView'", TextView.class);
    // Every lookup here is required, so a layout missing any of these ids throws at bind time
    // instead of leaving a field null.
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    // Kept only so unbind can detach the listener later.
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
    target.userWelcomeMessageTextView = null;
    target.progressView = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
