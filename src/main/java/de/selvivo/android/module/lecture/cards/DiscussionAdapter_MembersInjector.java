package de.selvivo.android.module.lecture.cards;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.image.ImageWrapper;

import javax.inject.Named;
import javax.inject.Provider;

public final class DiscussionAdapter_MembersInjector
    implements MembersInjector<DiscussionAdapter> {
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  public DiscussionAdapter_MembersInjector(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<DiscussionAdapter> create(
      Provider<SelvivoApplication> applicationProvider,
      Provider<ImageWrapper> imageWrapperProvider) {
    return new DiscussionAdapter_MembersInjector(applicationProvider, imageWrapperProvider);
  }

  /**
   * Each provider's get() is called once per injected adapter. Because nested reply adapters
   * inject themselves too, this runs for every one of them.
   */
  @Override
  public void injectMembers(DiscussionAdapter instance) {
    injectApplication(instance, applicationProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * A static method used when opting into "field injection".
   *
   * <p>This requires the {@link javax.inject.Inject} annotation <b>or</b> the {@link
   * dagger.MembersInjector} interface <em>not</em> be used as this will inject the members directly
   * and skip any {@link dagger.MembersInjector} implementations that have been bound.
   *
   * <p>It is only safe to use this method if you know there is not {@link dagger.MembersInjector}
   * implementation which uses constructor injection .
   */
  public static void injectApplication(DiscussionAdapter instance,
      SelvivoApplication application) {
    instance.application = application;
  }

  /**
   * A static method used when opting into "field injection".
   *
   * <p>This requires the {@link javax.inject.Inject} annotation <b>or</b> the {@link
   * dagger.MembersInjector} interface <em>not</em> be used as this will inject the members directly
   * and skip any {@link dagger.MembersInjector} implementations that have been bound.
   *
   * <p>It is only safe to use this method if you know there is not {@link dagger.MembersInjector}
   * implementation which uses constructor injection .
   */
  @Named("glide")
  public static void injectImageWrapper(DiscussionAdapter instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
