/*
 * Fills the audiofocusManager field of an AudioFocusReceiver from a Provider<AudioFocusManager>.
 * injectMembers pulls one value per call and routes it through the static injectAudiofocusManager,
 * which callers may also use directly.
 */
package de.selvivo.videoplayer.player_lib.audio_focus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioFocusReceiver_MembersInjector
  implements MembersInjector<AudioFocusReceiver> {
  private final Provider<AudioFocusManager> audiofocusManagerProvider;

  public AudioFocusReceiver_MembersInjector(Provider<AudioFocusManager> audiofocusManagerProvider) {
    this.audiofocusManagerProvider = audiofocusManagerProvider;
  }

  public static MembersInjector<AudioFocusReceiver> create(
      Provider<AudioFocusManager> audiofocusManagerProvider) {
    return new AudioFocusReceiver_MembersInjector(audiofocusManagerProvider);
  }

  public static void injectAudiofocusManager(AudioFocusReceiver instance,
                                             AudioFocusManager audiofocusManager) {
    // The field is assigned directly, so audiofocusManager must stay non-private and visible
    // within this package. Any earlier value is replaced.
    instance.audiofocusManager = audiofocusManager;
  }

  public void injectMembers(AudioFocusReceiver instance) {
    // Each call fetches from the provider again, so repeated injection stores whatever the
    // provider returns at that moment.
    injectAudiofocusManager(instance, audiofocusManagerProvider.get());
  }
}
