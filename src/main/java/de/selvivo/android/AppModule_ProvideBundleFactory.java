/*
 * Exposes AppModule.provideBundle as a Factory; each get() reaches the module through the static
 * helper and returns a new empty Bundle, and a null would raise NullPointerException.
 */
package de.selvivo.android;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBundleFactory implements Factory<Bundle> {

  private final AppModule module;

  public AppModule_ProvideBundleFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public Bundle get() {

    return provideBundle(module);
  }

  public static AppModule_ProvideBundleFactory create(AppModule module) {

    return new AppModule_ProvideBundleFactory(module);
  }

  public static Bundle provideBundle(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideBundle(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
