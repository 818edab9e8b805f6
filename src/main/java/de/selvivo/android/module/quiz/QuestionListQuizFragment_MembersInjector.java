/*
 * Dagger members injector for QuestionListQuizFragment. It fills the BaseAppFragment fields from
 * three providers and then sets the fragment's own application field from a fourth provider. The
 * static injectApplication writes only that one field, so it can be called on its own.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class QuestionListQuizFragment_MembersInjector implements MembersInjector<QuestionListQuizFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A separate provider for the subclass field, although both fields are SelvivoApplication.
   * Whether it yields the same object as applicationProvider depends on how the providers are
   * bound.
   */
  private final Provider<SelvivoApplication> injectedApplicationProvider;

  public QuestionListQuizFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.injectedApplicationProvider = injectedApplicationProvider;
  }

  public static MembersInjector<QuestionListQuizFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> injectedApplicationProvider) {
    return new QuestionListQuizFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, injectedApplicationProvider);
  }

  @Override
  public void injectMembers(QuestionListQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Base class fields are set first, then the subclass field; onResume reads the subclass field
    // for isConnected.
    injectApplication(instance, injectedApplicationProvider.get());
  }

  public static void injectApplication(QuestionListQuizFragment instance,
      SelvivoApplication application) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.application = application;
  }
}
