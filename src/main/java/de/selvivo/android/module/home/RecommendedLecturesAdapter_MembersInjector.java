package de.selvivo.android.module.home;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * This injector assigns the adapter's three injected fields directly, so those fields must stay
 * non-private and in this package.
 */
public final class RecommendedLecturesAdapter_MembersInjector
    implements MembersInjector<RecommendedLecturesAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ModuleMediator> moduleMediatorProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public RecommendedLecturesAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.moduleMediatorProvider = moduleMediatorProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<RecommendedLecturesAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ModuleMediator> moduleMediatorProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new RecommendedLecturesAdapter_MembersInjector(
        applicationProvider, moduleMediatorProvider, imageWrapperProvider);
  }

  @Override
  public void injectMembers(RecommendedLecturesAdapter instance) {
    // Each provider is queried once per call, so every injection gets whatever instance the
    // provider hands out at that moment.
    injectApplication(instance, applicationProvider.get());
    injectModuleMediator(instance, moduleMediatorProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  public static void injectApplication(
      RecommendedLecturesAdapter instance, SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * The qualifier must match the field's "glide" qualifier, or a different ImageWrapper binding
   * would be used.
   */
  @Named("glide")
  public static void injectImageWrapper(
      RecommendedLecturesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  /**
   * This uses the "medicine" ModuleMediator binding, the same qualifier as the field.
   */
  @Named("medicine")
  public static void injectModuleMediator(
      RecommendedLecturesAdapter instance, ModuleMediator moduleMediator) {
    instance.moduleMediator = moduleMediator;
  }
}
