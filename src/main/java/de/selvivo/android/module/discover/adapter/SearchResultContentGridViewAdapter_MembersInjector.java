/*
 * Sets the image wrapper field of a SearchResultContentGridViewAdapter. injectMembers fetches a
 * wrapper from the provider each time it runs and passes it to the static injectImageWrapper.
 * Callers holding a wrapper can call that method directly. create returns the same object the
 * constructor would build.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SearchResultContentGridViewAdapter_MembersInjector implements MembersInjector<SearchResultContentGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SearchResultContentGridViewAdapter_MembersInjector(
      Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SearchResultContentGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SearchResultContentGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SearchResultContentGridViewAdapter instance) {
    // A new get per call; whether the wrapper is shared depends on the provider's binding.
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named("glide")
  public static void injectImageWrapper(SearchResultContentGridViewAdapter instance,
      ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
