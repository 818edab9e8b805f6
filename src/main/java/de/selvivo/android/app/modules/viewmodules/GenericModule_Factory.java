/*
 * Creates a new GenericModule on each get() and sets its intent field from the Intent provider
 * before returning it.
 */
package de.selvivo.android.app.modules.viewmodules;

import android.content.Intent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenericModule_Factory implements Factory<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_Factory(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  @Override
  public GenericModule get() {
    GenericModule instance = newInstance();
    // Whatever Intent the provider supplies is stored as is, so the module holds the intent bound
    // at the time get() runs.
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
