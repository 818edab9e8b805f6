/*
 * Sets the image wrapper field of a CourseGridViewAdapter. injectMembers asks the provider for a
 * wrapper on each call and passes it to the static injectImageWrapper, which callers may also use
 * directly with a wrapper they already hold. create builds the same object as the constructor.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseGridViewAdapter_MembersInjector implements MembersInjector<CourseGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CourseGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CourseGridViewAdapter instance) {
    // Each call fetches from the provider; whether it returns one shared wrapper depends on how
    // that provider is bound.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(CourseGridViewAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
