/*
 * Supplies MedicalConfirmAccountFragment instances from the module. get calls the static
 * provideMedicalConfirmAccountFragment, which invokes the module's method and turns a null into
 * NullPointerException with a fixed message.
 */
package de.selvivo.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;

public final class AppModule_ProvideMedicalConfirmAccountFragmentFactory implements Factory<MedicalConfirmAccountFragment> {
  private final AppModule module;

  public AppModule_ProvideMedicalConfirmAccountFragmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MedicalConfirmAccountFragment get() {
    // Nothing is cached in the factory, so each injection reaches the module again. Whether that
    // yields a new fragment depends on the module.
    return provideMedicalConfirmAccountFragment(module);
  }

  public static AppModule_ProvideMedicalConfirmAccountFragmentFactory create(AppModule module) {
    return new AppModule_ProvideMedicalConfirmAccountFragmentFactory(module);
  }

  public static MedicalConfirmAccountFragment provideMedicalConfirmAccountFragment(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMedicalConfirmAccountFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
