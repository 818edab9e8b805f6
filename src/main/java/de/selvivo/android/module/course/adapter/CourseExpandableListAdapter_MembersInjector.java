/*
 * Dagger member injector for CourseExpandableListAdapter: each injectMembers call takes an
 * ImageWrapper from its provider and writes it into the adapter's imageWrapper field.
 */
package de.selvivo.android.module.course.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class CourseExpandableListAdapter_MembersInjector implements MembersInjector<CourseExpandableListAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public CourseExpandableListAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseExpandableListAdapter> create(Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseExpandableListAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(CourseExpandableListAdapter instance) {
    // Calls get() once per injection, so whether adapters share one ImageWrapper depends on how
    // the provider's binding is scoped.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(CourseExpandableListAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
