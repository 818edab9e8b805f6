/*
 * Adapts a SelvivoPlayerModule into a Dagger Factory for SimpleExoPlayer. Both get() and the
 * static provideExoPlayer delegate to the module's provideExoPlayer and reject a null result.
 */
package de.selvivo.videoplayer.player_lib;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvivoPlayerModule_ProvideExoPlayerFactory implements Factory<SimpleExoPlayer> {
  private final SelvivoPlayerModule module;

  public SelvivoPlayerModule_ProvideExoPlayerFactory(SelvivoPlayerModule module) {
    this.module = module;
  }

  public SimpleExoPlayer get() {
    return provideExoPlayer(module);
  }

  public static SelvivoPlayerModule_ProvideExoPlayerFactory create(SelvivoPlayerModule module) {
    return new SelvivoPlayerModule_ProvideExoPlayerFactory(module);
  }

  public static SimpleExoPlayer provideExoPlayer(SelvivoPlayerModule module) {
    // A null result from the module fails here with NullPointerException carrying this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideExoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
