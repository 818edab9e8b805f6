/*
 * Fills the two dependency fields of a ClosedCaptionsBottomSheet from providers held since
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. injectMembers asks each provider once per call and hands the results to the
 * static setters, which can also be called directly.
 */
package de.selvivo.android.app.presentation.videolecture;

import dagger.MembersInjector;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ClosedCaptionsBottomSheet_MembersInjector implements MembersInjector<ClosedCaptionsBottomSheet> {
  private final Provider<LectureDataSource> repositoryProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public ClosedCaptionsBottomSheet_MembersInjector(Provider<LectureDataSource> repositoryProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ClosedCaptionsBottomSheet> create(
      Provider<LectureDataSource> repositoryProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ClosedCaptionsBottomSheet_MembersInjector(repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ClosedCaptionsBottomSheet instance) {
    // The repository is fetched and set before preferences; if a provider's get throws, fields
    // already written stay set and the later ones are left untouched.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ClosedCaptionsBottomSheet instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(ClosedCaptionsBottomSheet instance,
      LectureDataSource repository) {
    instance.repository = repository;
  }
}
