/*
 * Fills the injected fields of a SpacedRepetitionQuizOverviewFragment that already exists, instead
 * of creating one. injectMembers reads each of the eight providers once. It hands the first three
 * values to BaseAppFragment_MembersInjector and the other five to this class's static setters,
 * which assign the fragment's fields directly. The factory calls the same static setters, so both
 * ways of obtaining a fragment share one assignment path. Providers must be passed to create or
 * the constructor in the same order that injectMembers consumes them.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class SpacedRepetitionQuizOverviewFragment_MembersInjector
        implements MembersInjector<SpacedRepetitionQuizOverviewFragment> {
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    /**
     * Holds the value for this fragment's own application field, separate from
     * applicationProvider, which goes to the base-class setter.
     */
    private final Provider<SelvivoApplication> applicationProvider2;

    private final Provider<ChartManager> chartManagerProvider;

    private final Provider<ModuleMediator> mediatorProvider;

    /**
     * Feeds this fragment's own preferences field, while preferencesProvider goes to the
     * base-class setter.
     */
    private final Provider<AppSharedPreferences> preferencesProvider2;

    private final Provider<ResetSpacedRepetitionDeckFragment>
            resetSpacedRepetitionDeckFragmentProvider;

    /**
     * Stores the providers without calling them; values are fetched anew on every injectMembers
     * call.
     */
    public SpacedRepetitionQuizOverviewFragment_MembersInjector(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> applicationProvider2,
            Provider<ChartManager> chartManagerProvider,
            Provider<ModuleMediator> mediatorProvider,
            Provider<AppSharedPreferences> preferencesProvider2,
            Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider2 = applicationProvider2;
        this.chartManagerProvider = chartManagerProvider;
        this.mediatorProvider = mediatorProvider;
        this.preferencesProvider2 = preferencesProvider2;
        this.resetSpacedRepetitionDeckFragmentProvider = resetSpacedRepetitionDeckFragmentProvider;
    }

    @Override
    public void injectMembers(SpacedRepetitionQuizOverviewFragment instance) {
        // The base-class fields are set first, then the subclass fields, matching the factory's
        // get(). A provider that throws leaves the fragment partly injected, with every field
        // after it still unset.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        // Only this call and the three base-class calls above involve an application value. They
        // read different providers, so the two fields can end up holding different objects if the
        // bindings differ.
        injectApplication(instance, applicationProvider2.get());
        injectChartManager(instance, chartManagerProvider.get());
        injectMediator(instance, mediatorProvider.get());
        injectPreferences(instance, preferencesProvider2.get());
        injectResetSpacedRepetitionDeckFragment(instance, resetSpacedRepetitionDeckFragmentProvider.get());
    }

    /**
     * Returns the injector typed as the MembersInjector interface, so callers only see
     * injectMembers and cannot reach the stored providers.
     */
    public static MembersInjector<SpacedRepetitionQuizOverviewFragment> create(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> applicationProvider2,
            Provider<ChartManager> chartManagerProvider,
            Provider<ModuleMediator> mediatorProvider,
            Provider<AppSharedPreferences> preferencesProvider2,
            Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider) {
        return new SpacedRepetitionQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, chartManagerProvider, mediatorProvider, preferencesProvider2, resetSpacedRepetitionDeckFragmentProvider);
    }

    /**
     * Each static setter writes the field directly, so the field has to be visible within this
     * package. A null value is stored as is, without a check.
     */
    public static void injectApplication(SpacedRepetitionQuizOverviewFragment instance,
            SelvivoApplication application) {
        instance.application = application;
    }

    public static void injectChartManager(SpacedRepetitionQuizOverviewFragment instance,
            ChartManager chartManager) {
        instance.chartManager = chartManager;
    }

    /**
     * The qualifier on this setter marks which ModuleMediator binding is meant; other
     * ModuleMediator bindings under different names are not used here.
     */
    @Named("medicine")
    public static void injectMediator(SpacedRepetitionQuizOverviewFragment instance,
            ModuleMediator mediator) {
        instance.mediator = mediator;
    }

    public static void injectPreferences(SpacedRepetitionQuizOverviewFragment instance,
            AppSharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectResetSpacedRepetitionDeckFragment(
            SpacedRepetitionQuizOverviewFragment instance,
            ResetSpacedRepetitionDeckFragment resetSpacedRepetitionDeckFragment) {
        // Stores a fragment object inside the overview fragment; the overview fragment later
        // decides when and how to show it.
        instance.resetSpacedRepetitionDeckFragment = resetSpacedRepetitionDeckFragment;
    }
}
