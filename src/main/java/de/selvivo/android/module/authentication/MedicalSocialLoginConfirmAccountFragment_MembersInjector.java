/*
 * Fills the injected fields of a MedicalSocialLoginConfirmAccountFragment that already exists.
 * injectMembers takes one value from each of seven providers. It writes the first three into
 * base-class fields through BaseAppFragment_MembersInjector, and the last four into the fragment's
 * own fields through this class's static setters.
 * MedicalSocialLoginConfirmAccountFragment_Factory.get() calls the same setters in the same order,
 * so both paths fill the fields the same way.
 */
package de.selvivo.android.module.authentication;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicalSocialLoginConfirmAccountFragment_MembersInjector implements MembersInjector<MedicalSocialLoginConfirmAccountFragment> {
  /**
   * This provider and the next two serve the BaseAppFragment fields only.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Source for the ModuleMediator that injectModuleMediator takes under the "medicine" qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the subclass's application field; applicationProvider feeds the base-class one.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Feeds the subclass's appSharedPreferences field; preferencesProvider, of the same type, feeds
   * the base-class field.
   */
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Last in the order here, after the AppSharedPreferences provider, the reverse of
   * MedicalConfirmAccountFragment_MembersInjector.
   */
  private final Provider<NotificationsDataSource> repositoryProvider;

  /**
   * Uses the same positional order as MedicalSocialLoginConfirmAccountFragment_Factory. The
   * same-typed SelvivoApplication and AppSharedPreferences providers can be swapped without a
   * compile error.
   */
  public MedicalSocialLoginConfirmAccountFragment_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, and the arguments pass to the
   * constructor in exactly the order received.
   */
  public static MembersInjector<MedicalSocialLoginConfirmAccountFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<NotificationsDataSource> repositoryProvider) {
    return new MedicalSocialLoginConfirmAccountFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, appSharedPreferencesProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(MedicalSocialLoginConfirmAccountFragment instance) {
    // Base fields are written first, then the subclass fields; each get() may return a new or a
    // shared object, depending on the provider's scope.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The four static setters below are the same ones the factory calls, so changing one affects
    // both injection paths.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * The "medicine" qualifier selects which ModuleMediator binding this setter takes; the value is
   * stored without any check.
   */
  @Named("medicine")
  public static void injectModuleMediator(MedicalSocialLoginConfirmAccountFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Writes the subclass's own application field and leaves the base-class field of the same type
   * untouched.
   */
  public static void injectApplication(MedicalSocialLoginConfirmAccountFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Stores the subclass's AppSharedPreferences reference, which is distinct from the base-class
   * preferences field.
   */
  public static void injectAppSharedPreferences(
      MedicalSocialLoginConfirmAccountFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }

  /**
   * Only stores the NotificationsDataSource; the fragment calls subscribeToAllNotifications on it
   * later, in goToNextScreen().
   */
  public static void injectRepository(MedicalSocialLoginConfirmAccountFragment instance,
      NotificationsDataSource repository) {
    instance.repository = repository;
  }
}
