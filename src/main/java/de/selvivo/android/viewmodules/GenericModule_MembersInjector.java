/*
 * Sets the single injected Intent field on a GenericModule that already exists. injectMembers
 * pulls the Intent from the provider held since construction.
 */
package de.selvivo.android.viewmodules;

import android.content.Intent;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GenericModule_MembersInjector implements MembersInjector<GenericModule> {
  private final Provider<Intent> intentProvider;

  public GenericModule_MembersInjector(Provider<Intent> intentProvider) {
    this.intentProvider = intentProvider;
  }

  public static MembersInjector<GenericModule> create(Provider<Intent> intentProvider) {
    return new GenericModule_MembersInjector(intentProvider);
  }

  @Override
  public void injectMembers(GenericModule instance) {
    injectIntent(instance, intentProvider.get());
  }

  /**
   * A null Intent is stored as is. Both buildIntent methods would then throw NullPointerException
   * when they add flags.
   */
  public static void injectIntent(GenericModule instance, Intent intent) {
    instance.intent = intent;
  }
}
