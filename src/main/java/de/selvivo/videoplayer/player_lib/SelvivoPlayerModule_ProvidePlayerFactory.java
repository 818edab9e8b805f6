/*
 * Adapts a SelvivoPlayerModule into a Dagger Factory for SelvivoPlayer. get() delegates to the
 * static providePlayer, which calls the module's providePlayer on every request.
 */
package de.selvivo.videoplayer.player_lib;

import dagger.internal.Factory;

public final class SelvivoPlayerModule_ProvidePlayerFactory implements Factory<SelvivoPlayer> {
  private final SelvivoPlayerModule module;

  public SelvivoPlayerModule_ProvidePlayerFactory(SelvivoPlayerModule module) {
    this.module = module;
  }

  public SelvivoPlayer get() {
    return providePlayer(module);
  }

  public static SelvivoPlayerModule_ProvidePlayerFactory create(SelvivoPlayerModule module) {
    return new SelvivoPlayerModule_ProvidePlayerFactory(module);
  }

  public static SelvivoPlayer providePlayer(SelvivoPlayerModule module) {
    // Unlike the AudioManager and ExoPlayer factories, this applies no null check, so whatever the
    // module returns is passed through unchanged.
    return module.providePlayer();
  }
}
