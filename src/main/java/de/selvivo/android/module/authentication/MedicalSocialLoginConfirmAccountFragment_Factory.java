/*
 * Builds a MedicalSocialLoginConfirmAccountFragment and fills its injected fields from seven
 * providers. get() creates the fragment through its no-argument constructor, then sets the three
 * BaseAppFragment fields through BaseAppFragment_MembersInjector, then the four fields of the
 * fragment itself through that fragment's members injector. Unlike the factory for
 * MedicalConfirmAccountFragment, the AppSharedPreferences provider comes before the
 * NotificationsDataSource provider here, both as a parameter and in injection order. The fragment
 * also asks the application component to inject it in its own onCreate().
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

public final class MedicalSocialLoginConfirmAccountFragment_Factory implements Factory<MedicalSocialLoginConfirmAccountFragment> {
  /**
   * This provider and the next two feed only the BaseAppFragment fields, through
   * BaseAppFragment_MembersInjector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Source for the ModuleMediator stored by injectModuleMediator, which carries the "medicine"
   * qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * This second SelvivoApplication provider feeds the fragment's own application field. The first
   * feeds the BaseAppFragment field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the subclass's appSharedPreferences field; preferencesProvider, of the same type, feeds
   * the base-class field instead.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Placed last here, after the AppSharedPreferences provider, which reverses the order used for
   * MedicalConfirmAccountFragment.
   */
  private final Provider<NotificationsDataSource> repositoryProvider;

  /**
   * Arguments are positional. The two SelvivoApplication providers and the two
   * AppSharedPreferences providers can be swapped without a compile error, so keep this order
   * identical to create() and to the members injector.
   */
  public MedicalSocialLoginConfirmAccountFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.applicationProvider2 = applicationProvider2;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedicalSocialLoginConfirmAccountFragment get() {
    // The fragment starts with none of its injected fields set; nothing may read them before the
    // calls below have run.
    MedicalSocialLoginConfirmAccountFragment instance = newInstance();
    // Base-class fields first, then subclass fields, the same order as
    // MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectMembers.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, moduleMediatorProvider.get());
    // Sets the subclass's application field, separate from the base-class field written two lines
    // above.
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards to the constructor, so its parameter order must match
   * the constructor's exactly.
   */
  public static MedicalSocialLoginConfirmAccountFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    return new MedicalSocialLoginConfirmAccountFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider, repositoryProvider);
  }

  /**
   * Plain construction with no field injection of its own; get() fills the fields with the calls
   * that follow.
   */
  public static MedicalSocialLoginConfirmAccountFragment newInstance() {
    return new MedicalSocialLoginConfirmAccountFragment();
  }
}
