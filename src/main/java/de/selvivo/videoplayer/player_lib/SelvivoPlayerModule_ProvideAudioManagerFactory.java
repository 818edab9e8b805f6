/*
 * Wraps a SelvivoPlayerModule as a Dagger Factory for AudioManager. get() and the static
 * provideAudioManager both call the module's provideAudioManager and pass the result through a
 * null check.
 */
package de.selvivo.videoplayer.player_lib;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelvivoPlayerModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final SelvivoPlayerModule module;

  public SelvivoPlayerModule_ProvideAudioManagerFactory(SelvivoPlayerModule module) {
    this.module = module;
  }

  public AudioManager get() {
    return provideAudioManager(module);
  }

  public static SelvivoPlayerModule_ProvideAudioManagerFactory create(SelvivoPlayerModule module) {
    return new SelvivoPlayerModule_ProvideAudioManagerFactory(module);
  }

  public static AudioManager provideAudioManager(SelvivoPlayerModule module) {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than handing null to a consumer.
    return Preconditions.checkNotNull(
        module.provideAudioManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
