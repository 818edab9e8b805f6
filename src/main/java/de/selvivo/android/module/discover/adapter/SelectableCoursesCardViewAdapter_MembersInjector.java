/*
 * Injects the image loaders into a SelectableCoursesCardViewAdapter through Dagger's
 * MembersInjector contract. It holds two ImageWrapper providers. injectMembers fills the
 * superclass field through CoursesCardViewAdapter_MembersInjector first, then this class's own
 * field.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SelectableCoursesCardViewAdapter_MembersInjector implements MembersInjector<SelectableCoursesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * Supplies the subclass's own imageWrapper field, separate from the provider used for the
   * superclass field.
   */
  private final Provider<ImageWrapper> selectableImageWrapperProvider;

  public SelectableCoursesCardViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ImageWrapper> selectableImageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;

    this.selectableImageWrapperProvider = selectableImageWrapperProvider;
  }

  public static MembersInjector<SelectableCoursesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider,
      Provider<ImageWrapper> selectableImageWrapperProvider) {
    return new SelectableCoursesCardViewAdapter_MembersInjector(
        imageWrapperProvider,
        selectableImageWrapperProvider);
  }

  @Override
  public void injectMembers(SelectableCoursesCardViewAdapter instance) {
    // Superclass members are injected before the subclass's own field, and each provider's get()
    // is called once per injection.
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, imageWrapperProvider.get());
    injectImageWrapper(instance, selectableImageWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible within this package.
   */
  @Named(value = "glide")
  public static void injectImageWrapper(SelectableCoursesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
