/*
 * Builds a ready LectureQuizOverviewFragment for Dagger. It holds one provider for each injected
 * dependency and, on get, creates the fragment with its no-argument constructor. It then fills the
 * fields declared in BaseAppFragment before this class's own application and chartManager fields,
 * taking a new value from each provider on every call.
 */
package de.selvivo.android.module.lecture.quiz;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Each get call produces a separate fragment; the providers decide whether their values are
 * shared.
 */
public final class LectureQuizOverviewFragment_Factory implements Factory<LectureQuizOverviewFragment> {
  private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

  private final Provider<SelvivoApplication> applicationProvider;

  private final Provider<AppSharedPreferences> preferencesProvider;

  /**
   * A second SelvivoApplication provider, because BaseAppFragment and this class each have their
   * own injected application field.
   */
  private final Provider<SelvivoApplication> applicationProvider2;

  private final Provider<ChartManager> chartManagerProvider;

  public LectureQuizOverviewFragment_Factory(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ChartManager> chartManagerProvider) {
    this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider2 = applicationProvider2;
    this.chartManagerProvider = chartManagerProvider;
  }

  @Override
  public LectureQuizOverviewFragment get() {
    // The base-class fields are set first, through BaseAppFragment_MembersInjector, and then this
    // class's two fields, through LectureQuizOverviewFragment_MembersInjector.
    LectureQuizOverviewFragment instance = newInstance();
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
    BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
    LectureQuizOverviewFragment_MembersInjector.injectChartManager(instance, chartManagerProvider.get());
    return instance;
  }

  public static LectureQuizOverviewFragment_Factory create(
      Provider<UIMessagesHandler> uiMessagesHandlerProvider,
      Provider<SelvivoApplication> applicationProvider,
      Provider<AppSharedPreferences> preferencesProvider,
      Provider<SelvivoApplication> applicationProvider2,
      Provider<ChartManager> chartManagerProvider) {
    return new LectureQuizOverviewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, chartManagerProvider);
  }

  /**
   * Returns a bare fragment with no fields injected, unlike get.
   */
  public static LectureQuizOverviewFragment newInstance() {
    return new LectureQuizOverviewFragment();
  }
}
