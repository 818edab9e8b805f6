/*
 * Fills a FinalExamFragment's injected fields from four providers: the three base-fragment fields
 * through BaseAppFragment_MembersInjector, then the fragment's own application field. create and
 * the constructor only store the providers, and each injectMembers call asks every provider for
 * its value at that moment.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class FinalExamFragment_MembersInjector implements MembersInjector<FinalExamFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider exists because FinalExamFragment declares its own
   * application field, separate from the one in BaseAppFragment.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  public FinalExamFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Gives the same result as the constructor; the argument order must match it, since two
   * arguments share the SelvivoApplication type.
   */
  public static MembersInjector<FinalExamFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new FinalExamFragment_MembersInjector(
        uiMessagesHandlerProvider,
        applicationProvider,
        preferencesProvider,
        applicationProvider2);
  }

  /**
   * Base-class fields are set before the subclass field; the two application fields get whatever
   * their own providers return, which may or may not be the same instance.
   */
  @Override
  public void injectMembers(FinalExamFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }

  /**
   * Static so the component can set the field directly; the field is package-private, which this
   * class in the same package relies on.
   */
  public static void injectApplication(FinalExamFragment instance, SelvivoApplication application) {
    instance.application = application;
  }
}
