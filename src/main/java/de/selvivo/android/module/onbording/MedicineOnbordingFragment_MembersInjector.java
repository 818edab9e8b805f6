/*
 * Fills MedicineOnbordingFragment's injected fields from six providers. The first three feed the
 * fields set through BaseAppFragment_MembersInjector. The last three feed the application,
 * preferences and mediator fields that MedicineOnbordingFragment declares itself. Each call to
 * injectMembers calls get once on every provider.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class MedicineOnbordingFragment_MembersInjector implements MembersInjector<MedicineOnbordingFragment> {
  /**
   * Used only for the base class's UI message handler. The fragment itself declares no such field.
   */
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<AppSharedPreferences> preferencesProvider2;

  private final Provider<ModuleMediator> mediatorProvider;

  /**
   * Argument order must match the order used in injectMembers. Swapping the two
   * SelvivoApplication or the two AppSharedPreferences providers would still compile, because
   * their types are equal.
   */
  public MedicineOnbordingFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.preferencesProvider2 = preferencesProvider2;
    this.mediatorProvider = mediatorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. It exists so callers can build
   * an injector without naming the class.
   */
  public static MembersInjector<MedicineOnbordingFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<AppSharedPreferences> preferencesProvider2,
      Provider<ModuleMediator> mediatorProvider) {
    return new MedicineOnbordingFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, preferencesProvider2, mediatorProvider);
  }

  /**
   * Writes the fragment's own application field directly. This works because the field is
   * package-private and this class is in the same package.
   */
  public static void injectApplication(MedicineOnbordingFragment instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectPreferences(MedicineOnbordingFragment instance,
      AppSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Carries the same "medicine" qualifier as the field, so the mediator supplied must be the
   * binding with that name.
   */
  @Named("medicine")
  public static void injectMediator(MedicineOnbordingFragment instance, ModuleMediator mediator) {
    instance.mediator = mediator;
  }

  @Override
  public void injectMembers(MedicineOnbordingFragment instance) {
    // Base-class fields are set first and the fragment's own fields last. The providers are read
    // in constructor order.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
    injectPreferences(instance, preferencesProvider2.get());
    injectMediator(instance, mediatorProvider.get());
  }
}
