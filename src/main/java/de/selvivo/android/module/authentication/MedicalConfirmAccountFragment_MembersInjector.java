/*
 * Fills the injected fields of a MedicalConfirmAccountFragment that already exists, instead of
 * creating one. injectMembers takes one value from each of seven providers. The first three are
 * written into base-class fields through BaseAppFragment_MembersInjector, and the last four are
 * written straight into the fragment's own fields through this class's static setters.
 * MedicalConfirmAccountFragment_Factory.get() calls the same static setters in the same order, so
 * either path leaves the fragment with the same field layout.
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

public final class MedicalConfirmAccountFragment_MembersInjector implements MembersInjector<MedicalConfirmAccountFragment> {
  /**
   * Along with the next two providers, this one serves only the BaseAppFragment fields, which are
   * set through BaseAppFragment_MembersInjector.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Source for the ModuleMediator that injectModuleMediator accepts under the "medicine"
   * qualifier.
   */
  private final Provider<ModuleMediator> moduleMediatorProvider;

  /**
   * Feeds the subclass's application field, while applicationProvider feeds the base-class field
   * of the same type.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<NotificationsDataSource> repositoryProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Uses the same positional order as MedicalConfirmAccountFragment_Factory. The two
   * SelvivoApplication providers and the two AppSharedPreferences providers can be swapped
   * without a compile error.
   */
  public MedicalConfirmAccountFragment_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, and the arguments pass to the
   * constructor in exactly the order received.
   */
  public static MembersInjector<MedicalConfirmAccountFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<NotificationsDataSource> repositoryProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider) {
    return new MedicalConfirmAccountFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, moduleMediatorProvider, applicationProvider2, repositoryProvider, appSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MedicalConfirmAccountFragment instance) {
    // Base fields are written first, then the subclass fields; each get() may return a new object
    // or a shared one, depending on the provider's scope.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The four static setters below are the same ones the factory calls, so changing one affects
    // both injection paths.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectRepository(instance, repositoryProvider.get());
    injectAppSharedPreferences(instance, appSharedPreferencesProvider.get());
  }

  /**
   * The "medicine" qualifier marks which ModuleMediator binding this setter takes. The assignment
   * does no check, so a null value is stored as it is.
   */
  @Named("medicine")
  public static void injectModuleMediator(MedicalConfirmAccountFragment instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Writes the subclass's own application field directly, which needs that field to be visible
   * within the package; the base-class application field is left untouched.
   */
  public static void injectApplication(MedicalConfirmAccountFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * Only stores the NotificationsDataSource and calls nothing on it.
   */
  public static void injectRepository(MedicalConfirmAccountFragment instance,
      NotificationsDataSource repository) {
    instance.repository = repository;
  }

  /**
   * Stores the subclass's AppSharedPreferences reference, which is separate from the base-class
   * preferences field that preferencesProvider fills.
   */
  public static void injectAppSharedPreferences(MedicalConfirmAccountFragment instance,
      AppSharedPreferences appSharedPreferences) {
    instance.appSharedPreferences = appSharedPreferences;
  }
}
