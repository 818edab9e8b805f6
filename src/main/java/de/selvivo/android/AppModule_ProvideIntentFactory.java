/*
 * Supplies an Intent from the module to Dagger. get calls the static provideIntent each time and
 * keeps no copy. A null from the module throws NullPointerException with the message below.
 */
package de.selvivo.android;

import android.content.Intent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIntentFactory implements Factory<Intent> {
  private final AppModule module;

  public AppModule_ProvideIntentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Intent get() {
    return provideIntent(module);
  }

  public static AppModule_ProvideIntentFactory create(AppModule module) {
    return new AppModule_ProvideIntentFactory(module);
  }

  public static Intent provideIntent(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideIntent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
