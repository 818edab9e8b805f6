/*
 * Fills three fields of a ConceptPageViewModel (repository, application and preferences) from
 * providers kept since construction. injectMembers pulls one value from each provider per call and
 * routes it through a static setter, and those setters can also be called on their own to set one
 * field without any providers.
 */
package de.selvivo.android.app.presentation.conceptpages;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.conceptpages.ConceptPagesDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class ConceptPageViewModel_MembersInjector implements MembersInjector<ConceptPageViewModel> {
  /**
   * Each provider is read only inside injectMembers, so a null passed to the constructor surfaces
   * there as a NullPointerException, not at construction.
   */
  private final Provider<ConceptPagesDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public ConceptPageViewModel_MembersInjector(
      Provider<ConceptPagesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConceptPageViewModel> create(
      Provider<ConceptPagesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new ConceptPageViewModel_MembersInjector(repositoryProvider, applicationProvider, preferencesProvider);
  }

  public static void injectApplication(ConceptPageViewModel instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(ConceptPageViewModel instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(ConceptPageViewModel instance,
      ConceptPagesDataSource repository) {
    instance.repository = repository;
  }

  /**
   * Fields are set in a fixed order: repository, application, preferences; if a provider throws,
   * the fields after it keep their previous values.
   */
  @Override
  public void injectMembers(ConceptPageViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }
}
