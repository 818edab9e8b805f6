/*
 * MembersInjector for BaseFragment. injectMembers takes one value from each provider and writes it
 * into the matching @Inject field, uiMessagesHandler first and then application. The static
 * setters allow a single field to be injected from elsewhere.
 */
package de.selvivo.android.ui;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public BaseFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new BaseFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A value is requested on each call; whether it is shared depends on the provider's binding,
    // and the fragment must already exist.
    injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(BaseFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  public static void injectUiMessagesHandler(BaseFragment instance,
      UIMessagesHandler uiMessagesHandler) {
    instance.uiMessagesHandler = uiMessagesHandler;
  }
}
