/*
 * Injects the "glide" ImageWrapper into a SubportalGridViewAdapter through Dagger's
 * MembersInjector contract. The provider passed at construction is asked for one instance on each
 * injectMembers call, and that instance is stored straight into the adapter's field.
 */
package de.selvivo.android.module.discover.adapter;

import dagger.MembersInjector;

import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class SubportalGridViewAdapter_MembersInjector implements MembersInjector<SubportalGridViewAdapter> {
  private final Provider<ImageWrapper> imageWrapperProvider;

  public SubportalGridViewAdapter_MembersInjector(Provider<ImageWrapper> imageWrapperProvider) {
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<SubportalGridViewAdapter> create(
      Provider<ImageWrapper> imageWrapperProvider) {
    return new SubportalGridViewAdapter_MembersInjector(imageWrapperProvider);
  }

  @Override
  public void injectMembers(SubportalGridViewAdapter instance) {
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  @Named(value = "glide")
  public static void injectImageWrapper(SubportalGridViewAdapter instance,
      ImageWrapper imageWrapper) {
    // Direct assignment, so the adapter's field must stay visible within this package.
    instance.imageWrapper = imageWrapper;
  }
}
