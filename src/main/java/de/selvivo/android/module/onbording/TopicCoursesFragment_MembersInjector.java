/*
 * Fills TopicCoursesFragment's injected fields from four providers. The first three go to the
 * fields set through BaseAppFragment_MembersInjector. The fourth goes to the application field the
 * fragment declares itself. Each call to injectMembers calls get once on every provider.
 */
package de.selvivo.android.module.onbording;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class TopicCoursesFragment_MembersInjector implements MembersInjector<TopicCoursesFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  /**
   * Feeds the application field set through BaseAppFragment_MembersInjector, not the fragment's
   * own.
   */
  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * Feeds the fragment's own application field, which is separate from the one in BaseAppFragment.
   * Both SelvivoApplication providers must be passed, in this order.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  /**
   * Both SelvivoApplication arguments have the same type. Swapping them compiles, but each would
   * feed the other field.
   */
  public TopicCoursesFragment_MembersInjector(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<TopicCoursesFragment> create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2) {
    return new TopicCoursesFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2);
  }

  /**
   * Writes the package-private field directly from within the same package.
   */
  public static void injectApplication(TopicCoursesFragment instance, SelvivoApplication application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(TopicCoursesFragment instance) {
    // Base-class fields are set first, and the fragment's own application field last.
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectApplication(instance, applicationProvider2.get());
  }
}
