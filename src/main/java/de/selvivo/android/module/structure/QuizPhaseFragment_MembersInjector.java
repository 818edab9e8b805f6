/*
 * Sets the injected fields of a QuizPhaseFragment from seven Dagger providers. injectMembers fills
 * the three base-fragment fields through BaseAppFragment_MembersInjector, then the fragment's
 * moduleMediator, application, bundle and appSharedPreferences, calling each provider's get once
 * per injection. The moduleMediator provider is the one bound under the name "medicine", matching
 * the qualifier on that field. create and the constructor take the providers in the same order.
 */
package de.selvivo.android.module.structure;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class QuizPhaseFragment_MembersInjector
    implements MembersInjector<QuizPhaseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Provides the ModuleMediator qualified as "medicine"; Dagger matches qualified fields only to
   * bindings with the same qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Supplies the fragment's injected bundle field; onCreateView reads the fragment's arguments,
   * not this bundle.
   */
  private final Provider<Bundle> bundleProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Parameter order is fixed: the base-class providers come first, then the fragment's own, and
   * create forwards them unchanged.
   */
  public QuizPhaseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.bundleProvider = bundleProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  public static MembersInjector<QuizPhaseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<Bundle> bundleProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new QuizPhaseFragment_MembersInjector(uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        moduleMediatorProvider,
        applicationProvider2,
        bundleProvider,
        appSharedPreferencesProvider);
  }

  /**
   * Each get call happens here, at injection time, so an unscoped provider gives this fragment its
   * own new instance.
   */
  @Override
  public void injectMembers(QuizPhaseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectBundle(instance, bundleProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(QuizPhaseFragment instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  public static void injectApplication(
      QuizPhaseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectBundle(QuizPhaseFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  public static void injectAppSharedPreferences(
      QuizPhaseFragment instance, AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
