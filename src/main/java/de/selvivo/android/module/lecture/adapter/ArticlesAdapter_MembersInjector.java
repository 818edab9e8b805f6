/*
 * Injects ArticlesAdapter's image loader: injectMembers takes one ImageWrapper from the provider
 * on every call and writes it straight into the adapter's imageWrapper field.
 */
package de.selvivo.android.module.lecture.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class ArticlesAdapter_MembersInjector implements MembersInjector<ArticlesAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public ArticlesAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<ArticlesAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new ArticlesAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(ArticlesAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The glide qualifier marks which ImageWrapper binding this field gets; the static method also
   * lets callers set the field directly.
   */
  @Named("glide")
  public static void injectImageWrapper(ArticlesAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
