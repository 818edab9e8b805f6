/*
 * Sets the notes data source, the application and the preferences on a NotesViewModel. Values come
 * from three providers stored at construction, one get per provider on each injectMembers call,
 * and each is written by a static setter that assigns the view model's field directly.
 */
package de.selvivo.android.app.presentation.home.notes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notes.NotesDataSource;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Provider;

public final class NotesViewModel_MembersInjector implements MembersInjector<NotesViewModel> {
  /**
   * Supplies the NotesDataSource that ends up in the view model's repository field.
   */
  private final Provider<NotesDataSource> repositoryProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public NotesViewModel_MembersInjector(Provider<NotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotesViewModel> create(
      Provider<NotesDataSource> repositoryProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new NotesViewModel_MembersInjector(repositoryProvider, applicationProvider, preferencesProvider);
  }

  public static void injectApplication(NotesViewModel instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(NotesViewModel instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Usable without an injector instance, so a test can place its own NotesDataSource.
   */
  public static void injectRepository(NotesViewModel instance, NotesDataSource repository) {
    instance.repository = repository;
  }

  /**
   * The repository is set first, then application and preferences; a failing provider stops the
   * sequence and leaves later fields untouched.
   */
  @Override
  public void injectMembers(NotesViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }
}
