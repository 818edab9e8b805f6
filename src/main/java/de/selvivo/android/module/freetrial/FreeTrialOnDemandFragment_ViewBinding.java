/*
 * Binds the views of a FreeTrialOnDemandFragment layout to the fragment's fields and sends clicks
 * on the back button and the refresh image view to the fragment's onClick. The constructor looks
 * up every view in the source hierarchy and fails if any is missing. It keeps the two clickable
 * views so that unbind can detach their listeners later. unbind may run only once: it clears the
 * target, so a second call throws.
 */
package de.selvivo.android.module.freetrial;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.selvivo.android.R;

public class FreeTrialOnDemandFragment_ViewBinding implements Unbinder {
  private FreeTrialOnDemandFragment target;

  /**
   * Back button view, kept so that unbind can remove its click listener.
   */
  private View view7f0900e0;

  /**
   * Refresh image view, kept for the same reason; unlike the back button, it is not stored on the
   * fragment.
   */
  private View view7f090069;

  public FreeTrialOnDemandFragment_ViewBinding(final FreeTrialOnDemandFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.action_cta, "field 'ctaButton'", Button.class);
    target.skipButton = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'skipButton'", Button.class);
    // mainView and progress are resolved through a different R class than the other views.
    target.mainView = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.root_view, "field 'mainView'");
    target.progress = Utils.findRequiredView(source, de.selvivo.android.SelvivoMed.R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = view;
    view7f0900e0 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before it
    // forwards a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_refresh_imageview, "method 'onClick'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FreeTrialOnDemandFragment target = this.target;
    // Because the target is cleared first, a second unbind call fails here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.headline = null;
    target.text = null;
    target.ctaButton = null;
    target.skipButton = null;
    target.mainView = null;
    target.progress = null;
    target.backButton = null;

    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
  }
}
