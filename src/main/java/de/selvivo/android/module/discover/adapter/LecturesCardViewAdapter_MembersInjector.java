/*
 * Sets the image wrapper field of a LecturesCardViewAdapter. injectMembers fetches a wrapper from
 * the provider on each call and passes it to the static injectImageWrapper, which callers can also
 * use with a wrapper they already hold. create is a factory equivalent to the constructor.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class LecturesCardViewAdapter_MembersInjector implements MembersInjector<LecturesCardViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public LecturesCardViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<LecturesCardViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new LecturesCardViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(LecturesCardViewAdapter instance) {
    // A new get per call; whether the wrapper is shared depends on the provider's binding.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(LecturesCardViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
