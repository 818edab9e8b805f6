/*
 * Makes GenericModule instances: get() constructs one and then sets its Intent field from the
 * provider through GenericModule_MembersInjector.injectIntent.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GenericModule_Factory implements Factory<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_Factory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  /**
   * Each call takes a new value from the Intent provider. Whether two GenericModules share an
   * Intent depends on how that provider is scoped.
   */
  @Override
  public GenericModule get() {
    GenericModule instance = newInstance();
    GenericModule_MembersInjector.injectIntent(instance, intentProvider.get());
    return instance;
  }

  public static GenericModule_Factory create(Provider<Intent> intentProvider) {
    return new GenericModule_Factory(intentProvider);
  }

  public static GenericModule newInstance() {
    return new GenericModule();
  }
}
