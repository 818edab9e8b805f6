/*
 * A Dagger Factory for SelvivoCookieStore that needs only a Context provider, because
 * RepositoryModule.provideCookieStore is static and no module instance is kept.
 */
package de.selvivo.android.app.di.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.app.api.SelvivoCookieStore;
import javax.inject.Provider;

public final class RepositoryModule_ProvideCookieStoreFactory implements Factory<SelvivoCookieStore> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideCookieStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelvivoCookieStore get() {
    // Each get() builds a new store from the current Context. Sharing one store depends on the
    // @Singleton scope being applied where the component uses this factory.
    return provideCookieStore(contextProvider.get());
  }

  public static RepositoryModule_ProvideCookieStoreFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideCookieStoreFactory(contextProvider);
  }

  public static SelvivoCookieStore provideCookieStore(Context context) {
    return Preconditions.checkNotNull(RepositoryModule.provideCookieStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
