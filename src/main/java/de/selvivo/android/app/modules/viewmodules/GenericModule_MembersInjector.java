/*
 * Sets the single Intent field of an existing GenericModule, fetching the Intent from the stored
 * provider only when injectMembers is called.
 */
package de.selvivo.android.app.modules.viewmodules;

import android.content.Intent;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  public static void injectIntent(GenericModule instance, Intent intent) {
    // Direct write with no null check. injectIntent is public and static so that
    // GenericModule_Factory can reuse it.
    instance.intent = intent;
  }
}
