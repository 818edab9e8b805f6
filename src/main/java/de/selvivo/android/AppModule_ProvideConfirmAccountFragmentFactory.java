/*
 * Exposes AppModule.provideConfirmAccountFragment as a Factory. The module method is unscoped and
 * this class keeps nothing between calls, so each get() returns a brand-new
 * ConfirmAccountFragment. A null from the module would raise NullPointerException through
 * Preconditions.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.selvivo.android.module.authentication.ConfirmAccountFragment;

public final class AppModule_ProvideConfirmAccountFragmentFactory implements Factory<ConfirmAccountFragment> {

  private final AppModule module;

  public AppModule_ProvideConfirmAccountFragmentFactory(AppModule module) {

    this.module = module;
  }

  @Override
  public ConfirmAccountFragment get() {

    return provideConfirmAccountFragment(module);
  }

  public static AppModule_ProvideConfirmAccountFragmentFactory create(AppModule module) {

    return new AppModule_ProvideConfirmAccountFragmentFactory(module);
  }

  public static ConfirmAccountFragment provideConfirmAccountFragment(AppModule instance) {

    return Preconditions.checkNotNull(instance.provideConfirmAccountFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
