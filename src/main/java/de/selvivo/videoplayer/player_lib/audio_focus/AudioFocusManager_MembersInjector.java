/*
 * Sets the selvivoPlayer field of an AudioFocusManager from a Provider<SelvivoPlayer>.
 * injectMembers asks the provider for a value and passes it to the static injectSelvivoPlayer.
 * That static method can also be called directly with an explicit player.
 */
package de.selvivo.videoplayer.player_lib.audio_focus;

import dagger.MembersInjector;

import de.selvivo.videoplayer.player_lib.SelvivoPlayer;

import javax.inject.Provider;

public final class AudioFocusManager_MembersInjector implements MembersInjector<AudioFocusManager> {
  private final Provider<SelvivoPlayer> selvivoPlayerProvider;

  public AudioFocusManager_MembersInjector(Provider<SelvivoPlayer> selvivoPlayerProvider) {
    this.selvivoPlayerProvider = selvivoPlayerProvider;
  }

  public static MembersInjector<AudioFocusManager> create(
      Provider<SelvivoPlayer> selvivoPlayerProvider) {
    return new AudioFocusManager_MembersInjector(selvivoPlayerProvider);
  }

  /**
   * Writes the field directly, so selvivoPlayer must stay non-private and visible within this
   * package.
   */
  public static void injectSelvivoPlayer(AudioFocusManager instance, SelvivoPlayer selvivoPlayer) {
    instance.selvivoPlayer = selvivoPlayer;
  }

  public void injectMembers(AudioFocusManager instance) {
    // The provider is queried on each call, so injecting the same instance twice overwrites the
    // field with a second provider value.
    injectSelvivoPlayer(instance, selvivoPlayerProvider.get());
  }
}
