/*
 * Exposes AppModule.provideArrayList as a Factory. Each get() goes through the static helper to
 * the module, giving a new empty string list, and a null result raises NullPointerException.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvideArrayListFactory implements Factory<List<String>> {

  private final AppModule module;

  public AppModule_ProvideArrayListFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public List<String> get() {

    return provideArrayList(module);
  }

  public static AppModule_ProvideArrayListFactory create(AppModule module) {

    return new AppModule_ProvideArrayListFactory(module);
  }

  public static List<String> provideArrayList(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideArrayList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
