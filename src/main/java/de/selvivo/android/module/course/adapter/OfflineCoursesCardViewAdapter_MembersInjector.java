/*
 * Dagger member injector for OfflineCoursesCardViewAdapter: injectMembers fetches an ImageWrapper
 * from the provider and assigns it to the adapter's package-visible imageWrapper field.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class OfflineCoursesCardViewAdapter_MembersInjector implements MembersInjector<OfflineCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public OfflineCoursesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<OfflineCoursesCardViewAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new OfflineCoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(OfflineCoursesCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(OfflineCoursesCardViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
