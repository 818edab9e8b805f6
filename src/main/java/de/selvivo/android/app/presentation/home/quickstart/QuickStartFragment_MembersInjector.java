/*
 * Fills five dependency fields of a QuickStartFragment from Dagger providers. The constructor or
 * create stores one Provider per field. injectMembers then calls get() once on each provider and
 * passes the value to a matching static inject method, which only assigns the field. Two separate
 * AppSharedPreferences providers feed two different fields, so they are told apart by position and
 * not by type. Each static inject method can also be called alone to set one field, for example
 * with a test double.
 */
package de.selvivo.android.app.presentation.home.quickstart;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuickStartFragment_MembersInjector implements MembersInjector<QuickStartFragment> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  public QuickStartFragment_MembersInjector(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
  }

  public static MembersInjector<QuickStartFragment> create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ModuleMediator> moduleMediatorProvider) {
    // Passes the providers straight to the constructor in the same order. Both preference
    // providers have the same type, so swapping them would still compile and would silently cross
    // the appSharedPreferences and preferences fields.
    return new QuickStartFragment_MembersInjector(appSharedPreferencesProvider, applicationProvider, preferencesProvider, imageWrapperProvider, moduleMediatorProvider);
  }

  @Override
  public void injectMembers(QuickStartFragment instance) {
    // Fields are set in declaration order, with one get() per provider on each call. Whether
    // repeated injections receive the same objects depends on how each provider is scoped, not on
    // this class.
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
  }

  /**
   * Injects the appSharedPreferences field
   */
  public static void injectAppSharedPreferences(QuickStartFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Injects the application field
   */
  public static void injectApplication(QuickStartFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Injects the preferences field
   */
  public static void injectPreferences(QuickStartFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Injects the imageWrapper field
   */
  @Named("glide")
  public static void injectImageWrapper(QuickStartFragment instance,
      ImageWrapper imageWrapper) {
    // The @Named("glide") qualifier selects which ImageWrapper binding the injecting component
    // supplies. The assignment does no checking, so a null argument leaves the field null.
    instance.imageWrapper = imageWrapper;
  }

  /**
   * Injects the moduleMediator field
   */
  @Named("medicine")
  public static void injectModuleMediator(QuickStartFragment instance,
      ModuleMediator moduleMediator) {
    // The @Named("medicine") qualifier picks one of possibly several ModuleMediator bindings. Here
    // that value is simply stored on the fragment.
    instance.moduleMediator = moduleMediator;
  }
}
