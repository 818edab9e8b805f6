/*
 * Sets the application field of an existing GlideWrapper to a Context taken from a Dagger
 * provider. injectMembers fetches the value and passes it to the static injectApplication, which
 * the factory also calls directly after construction.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideWrapper_MembersInjector implements MembersInjector<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_MembersInjector(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GlideWrapper> create(Provider<Context> applicationProvider) {
    return new GlideWrapper_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(GlideWrapper instance) {
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectApplication(GlideWrapper instance, Context application) {
    // The field is written directly, so it must be visible within this package; a null context is
    // stored unchanged.
    instance.application = application;
  }
}
