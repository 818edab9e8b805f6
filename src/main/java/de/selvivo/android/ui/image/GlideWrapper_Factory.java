/*
 * Builds GlideWrapper objects for Dagger. get() creates a bare instance with the no-argument
 * constructor, then sets its application field through GlideWrapper_MembersInjector, so each call
 * returns a new, injected object.
 */
package de.selvivo.android.ui.image;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlideWrapper_Factory implements Factory<GlideWrapper> {
  private final Provider<Context> applicationProvider;

  public GlideWrapper_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GlideWrapper get() {
    GlideWrapper instance = newInstance();
    // The context is fetched from the provider on every get() call, after construction, because it
    // is a field rather than a constructor argument.
    GlideWrapper_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GlideWrapper_Factory create(Provider<Context> applicationProvider) {
    return new GlideWrapper_Factory(applicationProvider);
  }

  public static GlideWrapper newInstance() {
    return new GlideWrapper();
  }
}
