/*
 * Hands Dagger the module's ConnectivityManager. get delegates to the static
 * provideConnectivityManager, which can also be called without a factory instance.
 */
package de.selvivo.android;

import android.net.ConnectivityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module);
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module) {
    return new AppModule_ProvideConnectivityManagerFactory(module);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injected class.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
