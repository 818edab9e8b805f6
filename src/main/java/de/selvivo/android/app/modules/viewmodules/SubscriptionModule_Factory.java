/*
 * Builds a fully set-up SubscriptionModule each time get is called. newInstance runs the
 * no-argument constructor, and then SubscriptionModule_MembersInjector's static methods fill
 * application and genericModule from the two stored providers. create and the constructor only
 * store the providers, so no value is fetched until get runs.
 */
package de.selvivo.android.app.modules.viewmodules;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;

import javax.inject.Provider;

/**
 * A {@link Factory} that creates a {@link SubscriptionModule} and injects its members.
 */
public final class SubscriptionModule_Factory implements Factory<SubscriptionModule> {
  private final Provider<SelvivoApplication> applicationProvider;
  private final Provider<GenericModule> genericModuleProvider;

  public SubscriptionModule_Factory(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    this.applicationProvider = applicationProvider;
    this.genericModuleProvider = genericModuleProvider;
  }

  @Override
  public SubscriptionModule get() {
    // The object has to exist before the inject methods can write into it, so construction comes
    // first. The result is returned only after both fields are set.
    SubscriptionModule instance = newInstance();
    SubscriptionModule_MembersInjector.injectApplication(instance, applicationProvider.get());
    SubscriptionModule_MembersInjector.injectGenericModule(instance, genericModuleProvider.get());
    return instance;
  }

  public static SubscriptionModule_Factory create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<GenericModule> genericModuleProvider) {
    return new SubscriptionModule_Factory(applicationProvider, genericModuleProvider);
  }

  /** Proxies {@link SubscriptionModule#SubscriptionModule()}. */
  public static SubscriptionModule newInstance() {
    // Runs the bare constructor and sets no fields. Callers that use it directly must inject
    // application and genericModule themselves.
    return new SubscriptionModule();
  }
}
