/*
 * Fills the fragment's injected fields from seven providers when the dependency graph injects it.
 * injectMembers first sets the three fields declared on BaseAppFragment through that class's
 * injector, then the fragment's own fields through the static setters below. Each provider's get
 * is called again on every injection. Two separate SelvivoApplication providers exist because the
 * base class and the fragment each declare their own application field.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class VideoResultFragment_MembersInjector implements MembersInjector<VideoResultFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Bundle> bundleProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * The parameter order differs from the field order, with the module mediator fourth; callers
   * must pass providers in exactly this order.
   */
  public VideoResultFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Bundle> bundleProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.bundleProvider = bundleProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<VideoResultFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ModuleMediator> moduleMediatorProvider, Provider<SelvivoApplication> applicationProvider2, Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Bundle> bundleProvider) {
    return new VideoResultFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider, bundleProvider);
  }

  @Override
  public void injectMembers(VideoResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectBundle(instance, bundleProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's injected fields must stay visible within this
   * package.
   */
  public static void injectApplication(VideoResultFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectAppSharedPreferences(VideoResultFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  public static void injectBundle(VideoResultFragment instance, Bundle bundle) {
    instance.bundle = bundle;
  }

  /**
   * The qualifier matches the one on the fragment's field, selecting the "medicine" mediator
   * binding.
   */
  @Named("medicine")
  public static void injectModuleMediator(VideoResultFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
