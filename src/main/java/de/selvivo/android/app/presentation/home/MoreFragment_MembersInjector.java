/*
 * Fills a MoreFragment's application, preferences, image wrapper and module mediator from four
 * providers kept by the constructor. injectMembers asks each provider once per call and passes the
 * value to a matching static setter, which assigns the fragment field directly; the setters also
 * work alone when a single field must be set by hand.
 */
package de.selvivo.android.app.presentation.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * Read only in injectMembers; a null provider passed in fails there with a NullPointerException,
   * not when the injector is built.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  public MoreFragment_MembersInjector(Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    return new MoreFragment_MembersInjector(applicationProvider, preferencesProvider, imageWrapperProvider, moduleMediatorProvider);
  }

  public static void injectApplication(MoreFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(MoreFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * The "glide" qualifier tells which ImageWrapper binding this field wants; nothing here checks
   * that imageWrapperProvider actually supplies that binding, so the caller must pass the matching
   * provider.
   */
  @Named("glide")
  public static void injectImageWrapper(MoreFragment instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  @Named("medicine")
  public static void injectModuleMediator(MoreFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Assignments run in the order application, preferences, image wrapper, mediator; a provider
   * that throws leaves the later fields as they were.
   */
  @Override
  public void injectMembers(MoreFragment instance) {
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }
}
