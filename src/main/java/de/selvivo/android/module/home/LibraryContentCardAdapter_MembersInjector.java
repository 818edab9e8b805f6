package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * This injector assigns the adapter's four injected fields directly, so those fields must stay
 * non-private and in this package.
 */
public final class LibraryContentCardAdapter_MembersInjector implements MembersInjector<LibraryContentCardAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  public LibraryContentCardAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<LibraryContentCardAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider) {
    return new LibraryContentCardAdapter_MembersInjector(
        moduleMediatorProvider, imageWrapperProvider, applicationProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(LibraryContentCardAdapter instance) {
    // Each provider is queried once per injection. The order of assignment has no effect, because
    // no field depends on another.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Each static method sets a single field, so a component can inject fields one by one without
   * building this injector.
   */
  public static void injectApplication(
      LibraryContentCardAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier must match the one on the field, so the "glide" ImageWrapper binding is used.
   */
  @Named("glide")
  public static void injectImageWrapper(
      LibraryContentCardAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * This uses the "medicine" ModuleMediator binding, the same qualifier as the field.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      LibraryContentCardAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectPreferences(
      LibraryContentCardAdapter instance, AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
