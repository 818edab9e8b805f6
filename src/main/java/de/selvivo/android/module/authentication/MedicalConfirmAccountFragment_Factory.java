/*
 * Builds a MedicalConfirmAccountFragment through its no-argument constructor and fills its
 * injected fields from seven providers passed in by Dagger. get() first sets the three fields that
 * BaseAppFragment declares, through BaseAppFragment_MembersInjector. It then sets the four fields
 * of the fragment itself through the fragment's members injector, in the same order that
 * injector's injectMembers uses. Each get() call returns a new fragment and asks each provider
 * once, so whether two fragments share a dependency depends on how the providers are scoped.
 */
package de.selvivo.android.module.authentication;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class MedicalConfirmAccountFragment_Factory implements Factory<MedicalConfirmAccountFragment> {
  /**
   * This provider and the next two all target fields of the BaseAppFragment part of the fragment,
   * not fields of the subclass.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Supplies the value that injectModuleMediator stores; that setter carries the "medicine"
   * qualifier, so this must be that binding.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * This second SelvivoApplication provider feeds the fragment's own application field. The first
   * one feeds the field that BaseAppFragment_MembersInjector sets.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the fragment's repository field; in this factory it comes before the
   * AppSharedPreferences provider, both as a parameter and in get().
   */
  private final Provider<NotificationsDataSource> repositoryProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Arguments are positional, and several share a type: two SelvivoApplication and two
   * AppSharedPreferences providers. Swapping those still compiles, so keep this order identical to
   * create() and to the members injector.
   */
  public MedicalConfirmAccountFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<NotificationsDataSource> repositoryProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.repositoryProvider = repositoryProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
  }

  @Override
  public MedicalConfirmAccountFragment get() {
    // The fragment starts bare, and none of its injected fields is set until the calls below have
    // run, so nothing may read them before the return.
    MedicalConfirmAccountFragment instance = newInstance();
    // Base-class fields go in before the subclass's own fields, the same order that
    // MedicalConfirmAccountFragment_MembersInjector.injectMembers uses.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MedicalConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    // This sets the subclass's application field, not the base-class field set a few lines above;
    // the two hold the same object only if both providers return it.
    MedicalConfirmAccountFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalConfirmAccountFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    MedicalConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor, so its positional order must match
   * the constructor's exactly.
   */
  public static MedicalConfirmAccountFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<NotificationsDataSource> repositoryProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalConfirmAccountFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, repositoryProvider, appSharedPreferencesProvider);
  }

  /**
   * Plain construction with no field injection of its own; get() relies on the calls that follow
   * it to fill the fields.
   */
  public static MedicalConfirmAccountFragment newInstance() {
    return new MedicalConfirmAccountFragment();
  }
}
