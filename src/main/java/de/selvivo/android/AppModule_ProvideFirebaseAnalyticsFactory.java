/*
 * Provides FirebaseAnalytics from the module. get calls the static provideFirebaseAnalytics on
 * each request, and this class keeps no instance of its own.
 */
package de.selvivo.android;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule module;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module);
  }

  public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAnalyticsFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance) {
    // If the module's method returns null, this throws NullPointerException rather than injecting
    // null.
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
