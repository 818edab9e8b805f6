/*
 * Gives a NotesFragment its application, preferences, image wrapper and module mediator. The
 * constructor only keeps the four providers; injectMembers then pulls one value from each and
 * writes it through the static setter for that field, and any setter can be called alone, for
 * example to place a single dependency by hand.
 */
package de.selvivo.android.app.presentation.home.notes;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Expected to supply the "glide"-qualified image wrapper, since injectImageWrapper is marked
   * that way; the provider's type alone does not enforce it.
   */
  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public NotesFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<NotesFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new NotesFragment_MembersInjector(applicationProvider, preferencesProvider, imageWrapperProvider, moduleMediatorProvider);
  }

  public static void injectApplication(NotesFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(NotesFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @Named("glide")
  public static void injectImageWrapper(NotesFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * The "medicine" qualifier names the ModuleMediator binding wanted here; the setter stores the
   * argument unchanged, null included.
   */
  @Named("medicine")
  public static void injectModuleMediator(NotesFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Each call asks every provider again, in the order shown; if one throws, the fields after it
   * stay unset or keep earlier values.
   */
  @Override
  public void injectMembers(NotesFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }
}
