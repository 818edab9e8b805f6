/*
 * Looks up the player view for FullscreenWelcomeVideoFragment, stores it in the activity's field,
 * and clears that field again on unbind.
 */
package de.selvivo.android.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment_ViewBinding implements Unbinder {
  private FullscreenWelcomeVideoFragment target;

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target) {
    // Uses the window's decor view as the root, so the lookup finds the player view only after the
    // layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target,
      View source) {
    this.target = target;

    target.welcomeCardPlayerView = Utils.findOptionalViewAsType(source, R.id.exoplayer_view, "field 'welcomeCardPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    FullscreenWelcomeVideoFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeCardPlayerView = null;
  }
}
