/*
 * Fills the three injected fields of a CurriculumContentCardAdapter from Dagger providers.
 * injectMembers asks each provider for a value and assigns the mediator, image loader and
 * application in that order. The static inject methods allow the same assignment for a single
 * field without an injector instance.
 */
package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CurriculumContentCardAdapter_MembersInjector implements MembersInjector<CurriculumContentCardAdapter> {
  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  public CurriculumContentCardAdapter_MembersInjector(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider) {
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<CurriculumContentCardAdapter> create(
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<SelvivoApplication> applicationProvider) {
    return new CurriculumContentCardAdapter_MembersInjector(moduleMediatorProvider, imageWrapperProvider, applicationProvider);
  }

  /**
   * Values come from get() on every call, so whether two adapters share an instance depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(CurriculumContentCardAdapter instance) {
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @Named("medicine")
  public static void injectModuleMediator(CurriculumContentCardAdapter instance,
      ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }

  /**
   * Likewise tied to the glide-qualified ImageWrapper field.
   */
  @Named("glide")
  public static void injectImageWrapper(CurriculumContentCardAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  public static void injectApplication(CurriculumContentCardAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }
}
