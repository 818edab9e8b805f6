/*
 * Binds the progress view and two buttons of a MedicalSocialLoginConfirmAccountFragment layout.
 * The CTA button calls onClickYesPlease() and the later button calls onClickLater(), each with the
 * tapped view. unbind() clears the field and the listeners again, and may run only once.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.SelvivoMed.R;

public class MedicalSocialLoginConfirmAccountFragment_ViewBinding implements Unbinder {
  private MedicalSocialLoginConfirmAccountFragment target;

  private View view2131296331;

  private View view2131296332;

  public MedicalSocialLoginConfirmAccountFragment_ViewBinding(
      final MedicalSocialLoginConfirmAccountFragment target, View source) {
    this.target = target;

    View view;
    // progress_view comes from the SelvivoMed R class, while both button ids come from
    // de.selvivo.android.R; lookups throw if an id is missing from the layout.
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_cta, "method 'onClickYesPlease'");
    view2131296331 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYesPlease(p0);
      }
    });
    view = Utils.findRequiredView(source, de.selvivo.android.R.id.action_cta_later, "method 'onClickLater'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLater(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalSocialLoginConfirmAccountFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;

    // Detaching each listener drops its reference to target, so the views stop keeping the
    // fragment reachable.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
