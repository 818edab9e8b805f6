/*
 * Creates a SpacedRepetitionQuizOverviewFragment and fills its injected fields from eight
 * providers. get() builds a bare fragment through newInstance. It then passes the first three
 * provider values to BaseAppFragment_MembersInjector and the last five to the static setters of
 * SpacedRepetitionQuizOverviewFragment_MembersInjector. Each get() call returns a new fragment and
 * calls every provider's get() exactly once. Whether two fragments share a dependency depends only
 * on what the providers return.
 */
package de.selvivo.android.module.spaced_repetition;

import dagger.internal.Factory;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.module.home.ResetSpacedRepetitionDeckFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class SpacedRepetitionQuizOverviewFragment_Factory
        implements Factory<SpacedRepetitionQuizOverviewFragment> {
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

    private final Provider<SelvivoApplication> applicationProvider;

    /**
     * Feeds the base-class preferences setter. preferencesProvider2 below feeds the fragment's own
     * preferences field, just as the two application providers are split.
     */
    private final Provider<AppSharedPreferences> preferencesProvider;

    /**
     * This second SelvivoApplication provider feeds this fragment's own application field. The
     * first one feeds the base-class setter, so both must be supplied even if they resolve to the
     * same object.
     */
    private final Provider<SelvivoApplication> applicationProvider2;

    private final Provider<ChartManager> chartManagerProvider;

    private final Provider<ModuleMediator> mediatorProvider;

    private final Provider<AppSharedPreferences> preferencesProvider2;

    /**
     * Supplies a ResetSpacedRepetitionDeckFragment instance that is stored on the overview
     * fragment. Whether it is fresh or shared across calls depends on this provider.
     */
    private final Provider<ResetSpacedRepetitionDeckFragment>
            resetSpacedRepetitionDeckFragmentProvider;

    /**
     * Only stores the providers and resolves nothing yet, so a missing binding or a failing
     * provider shows up on the first get(), not here. No argument is checked for null.
     */
    public SpacedRepetitionQuizOverviewFragment_Factory(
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
    public SpacedRepetitionQuizOverviewFragment get() {
        // At this point every injected field is still unset; the fragment must not be used until
        // all eight setters below have run.
        SpacedRepetitionQuizOverviewFragment instance = newInstance();
        // Base-class members are set before the fragment's own members, and the order matches
        // injectMembers in the members injector, so both creation paths leave the fragment in the
        // same state.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, applicationProvider2.get());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectChartManager(instance, chartManagerProvider.get());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, mediatorProvider.get());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, preferencesProvider2.get());
        SpacedRepetitionQuizOverviewFragment_MembersInjector.injectResetSpacedRepetitionDeckFragment(instance, resetSpacedRepetitionDeckFragmentProvider.get());
        return instance;
    }

    /**
     * The parameter order must match the constructor exactly. The SelvivoApplication pair and the
     * AppSharedPreferences pair share types, so swapping either pair still compiles but routes
     * each value to the other setter.
     */
    public static SpacedRepetitionQuizOverviewFragment_Factory create(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> applicationProvider2,
            Provider<ChartManager> chartManagerProvider,
            Provider<ModuleMediator> mediatorProvider,
            Provider<AppSharedPreferences> preferencesProvider2,
            Provider<ResetSpacedRepetitionDeckFragment> resetSpacedRepetitionDeckFragmentProvider) {
        return new SpacedRepetitionQuizOverviewFragment_Factory(uiMessagesHandlerProvider, applicationProvider, preferencesProvider, applicationProvider2, chartManagerProvider, mediatorProvider, preferencesProvider2, resetSpacedRepetitionDeckFragmentProvider);
    }

    /**
     * Returns a fragment with no fields injected. A caller using this directly has to run the
     * members injector itself before the fragment is attached.
     */
    public static SpacedRepetitionQuizOverviewFragment newInstance() {
        return new SpacedRepetitionQuizOverviewFragment();
    }
}
