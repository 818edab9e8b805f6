/*
 * Exposes AppModule.provideArrayIntegerList as a Factory; get() forwards to the static helper, so
 * every call yields the module's new empty list.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AppModule_ProvideArrayIntegerListFactory implements Factory<List<Integer>> {

  private final AppModule module;

  public AppModule_ProvideArrayIntegerListFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public List<Integer> get() {

    return provideArrayIntegerList(module);
  }

  public static AppModule_ProvideArrayIntegerListFactory create(AppModule module) {

    return new AppModule_ProvideArrayIntegerListFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException instead of reaching an injection
   * site.
   */
  public static List<Integer> provideArrayIntegerList(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideArrayIntegerList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
