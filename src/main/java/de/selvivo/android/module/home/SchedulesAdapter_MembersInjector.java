/*
 * Sets the two injected fields of a SchedulesAdapter from providers. A value is taken from each
 * provider on every injectMembers call. The static inject methods write the fields directly, so
 * the adapter's imageWrapper and moduleMediator must stay non-private and in this package.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SchedulesAdapter_MembersInjector implements MembersInjector<SchedulesAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public SchedulesAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SchedulesAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SchedulesAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(SchedulesAdapter instance) {
    // Each call asks the provider again, so whether adapters share one mediator or image loader
    // depends on how the provider is scoped.
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(
      SchedulesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  @Named("glide")
  public static void injectImageWrapper(SchedulesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
