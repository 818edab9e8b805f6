/*
 * Binds the views of a MedicalConfirmAccountFragment layout to the fragment's fields and click
 * handlers, and undoes that in unbind(). The constructor finds the CTA button, the email text, the
 * progress view and two more clickable views inside the given root view. The CTA button calls
 * onClickCta(). The other two both call onClick(View), which gets the tapped view so it can tell
 * them apart. unbind() may run only once, after the constructor.
 */
package de.selvivo.android.module.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class MedicalConfirmAccountFragment_ViewBinding implements Unbinder {
  private MedicalConfirmAccountFragment target;

  /**
   * The clickable views are kept only so that unbind() can detach their listeners.
   */
  private View view2131296331;

  private View view2131296361;

  private View view2131296324;

  public MedicalConfirmAccountFragment_ViewBinding(final MedicalConfirmAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.action_cta, "field 'ctaButton' and method 'onClickCta'");
    target.ctaButton = Utils.castView(view, R.id.action_cta, "field 'ctaButton'", Button.class);
    view2131296331 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCta();
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textview_email, "field 'emailTextView'", TextView.class);
    // progress_view is looked up in the SelvivoMed R class, while the other ids here come from
    // de.selvivo.android.R.
    target.progressView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_check_registration_flow, "method 'onClick'");
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalConfirmAccountFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctaButton = null;
    target.emailTextView = null;
    target.progressView = null;

    // Detaching each listener drops its reference to target, so the views no longer keep the
    // fragment reachable.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
