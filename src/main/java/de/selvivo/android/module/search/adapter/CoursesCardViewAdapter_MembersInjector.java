/*
 * Sets the adapter's glide-qualified imageWrapper field from a single provider, calling get() once
 * per injectMembers call. The static injectImageWrapper assigns the field directly, so the field
 * must stay visible to this package.
 */
package de.selvivo.android.module.search.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CoursesCardViewAdapter_MembersInjector implements MembersInjector<CoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CoursesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CoursesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Named("glide")
  public static void injectImageWrapper(CoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }

  @Override
  public void injectMembers(CoursesCardViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }
}
