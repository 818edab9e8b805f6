/*
 * Gives Dagger the module's list of fragments. get goes through the static provideListFragment,
 * which checks only that the list itself is not null; its elements are not checked.
 */
package de.selvivo.android;

import androidx.fragment.app.Fragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class AppModule_ProvideListFragmentFactory implements Factory<List<Fragment>> {
  private final AppModule module;

  public AppModule_ProvideListFragmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public List<Fragment> get() {
    // No list is kept here; each get asks the module again.
    return provideListFragment(module);
  }

  public static AppModule_ProvideListFragmentFactory create(AppModule module) {
    return new AppModule_ProvideListFragmentFactory(module);
  }

  public static List<Fragment> provideListFragment(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideListFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
