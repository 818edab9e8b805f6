/*
 * Fills a CourseDetailsFragment: first the three BaseAppFragment fields through
 * BaseAppFragment_MembersInjector's static setters, then imageWrapper through injectImageWrapper.
 * The constructor and create() only store the providers; values are fetched from them each time
 * injectMembers runs.
 */
package de.selvivo.android.module.discover;

import dagger.MembersInjector;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the fields of the BaseAppFragment base, then CourseDetailsFragment's own fields.
 */
public final class CourseDetailsFragment_MembersInjector implements MembersInjector<CourseDetailsFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  private final Provider<ImageWrapper> imageWrapperProvider;

  /**
   * There is one provider per field, in the same order as the writes in injectMembers.
   */
  public CourseDetailsFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ImageWrapper> imageWrapperProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageWrapperProvider = imageWrapperProvider;
  }

  public static MembersInjector<CourseDetailsFragment> create(Provider<UIMessagesHandler> uiMessagesHandlerProvider, Provider<SelvivoApplication> applicationProvider, Provider<AppSharedPreferences> preferencesProvider, Provider<ImageWrapper> imageWrapperProvider) {
    return new CourseDetailsFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, imageWrapperProvider);
  }

  /**
   * Each provider's get() is called once per call. The base fields come first, then imageWrapper,
   * which onCreateView needs before it loads the course image.
   */
  @Override
  public void injectMembers(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectImageWrapper(instance, imageWrapperProvider.get());
  }

  /**
   * The "glide" qualifier picks which ImageWrapper binding is passed in, the same one the
   * fragment's imageWrapper field asks for. The setter itself is a plain field write.
   */
  @Named("glide")
  public static void injectImageWrapper(CourseDetailsFragment instance, ImageWrapper imageWrapper) {
    instance.imageWrapper = imageWrapper;
  }
}
