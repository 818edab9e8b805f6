/*
 * A Dagger Factory for PagerUtils that holds one AppModule and, on each get(), asks it again
 * through the static providePagerUtils.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.utils.PagerUtils;

public final class AppModule_ProvidePagerUtilsFactory implements Factory<PagerUtils> {
  private final AppModule module;

  public AppModule_ProvidePagerUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PagerUtils get() {
    return providePagerUtils(module);
  }

  public static AppModule_ProvidePagerUtilsFactory create(AppModule module) {
    return new AppModule_ProvidePagerUtilsFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null, so
   * callers never receive null.
   */
  public static PagerUtils providePagerUtils(AppModule instance) {
    return Preconditions.checkNotNull(instance.providePagerUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
