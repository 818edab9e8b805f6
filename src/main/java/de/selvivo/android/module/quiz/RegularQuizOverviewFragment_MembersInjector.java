/*
 * Sets the quiz overview fragment's injected fields from stored providers. injectMembers first
 * fills the three BaseAppFragment fields through that class's static helpers. It then fills the
 * fragment's own application, chart manager and "medicine" mediator through the static methods
 * here. Every provider's get() is called on each injection, so whether instances are shared
 * depends on how each provider is scoped.
 */
package de.selvivo.android.module.quiz;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ChartManager;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Named;
import javax.inject.Provider;

public final class RegularQuizOverviewFragment_MembersInjector implements MembersInjector<RegularQuizOverviewFragment> {
    private final Provider<SelvivoApplication> applicationProvider;

    /**
     * SelvivoApplication is provided twice: once for the base-class field and once for the field
     * this fragment declares. Both are set on every injection.
     */
    private final Provider<SelvivoApplication> applicationProvider2;

    private final Provider<ChartManager> chartManagerProvider;

    private final Provider<ModuleMediator> mediatorProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

    /**
     * Parameters come in base-class-first order, and two share the type
     * Provider<SelvivoApplication>; a caller that swaps them still compiles but fills each
     * application field from the other's provider.
     */
    public RegularQuizOverviewFragment_MembersInjector(
        Provider<UIMessagesHandler> uiMessagesHandlerProvider,
        Provider<SelvivoApplication> applicationProvider,
        Provider<AppSharedPreferences> preferencesProvider,
        Provider<SelvivoApplication> applicationProvider2,
        Provider<ChartManager> chartManagerProvider2,
        Provider<ModuleMediator> mediatorProvider2) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider2 = applicationProvider2;
        this.chartManagerProvider = chartManagerProvider2;
        this.mediatorProvider = mediatorProvider2;
    }

    /**
     * Takes the same parameter order as the constructor and only forwards to it.
     */
    public static MembersInjector<RegularQuizOverviewFragment> create(
        Provider<UIMessagesHandler> uiMessagesHandlerProvider,
        Provider<SelvivoApplication> applicationProvider,
        Provider<AppSharedPreferences> preferencesProvider,
        Provider<SelvivoApplication> applicationProvider2,
        Provider<ChartManager> chartManagerProvider2,
        Provider<ModuleMediator> mediatorProvider2) {
        return new RegularQuizOverviewFragment_MembersInjector(uiMessagesHandlerProvider,
            applicationProvider,
            preferencesProvider,
            applicationProvider2,
            chartManagerProvider2,
            mediatorProvider2);
    }

    /**
     * These static setters write the fragment's package-visible fields directly, so this class
     * must stay in the fragment's package.
     */
    public static void injectApplication(RegularQuizOverviewFragment instance,
        SelvivoApplication application) {
        instance.application = application;
    }

    public static void injectChartManager(RegularQuizOverviewFragment instance,
        ChartManager chartManager) {
        instance.chartManager = chartManager;
    }

    /**
     * The qualifier matches the one on the fragment's mediator field.
     */
    @Named("medicine")
    public static void injectMediator(RegularQuizOverviewFragment instance,
        ModuleMediator mediator) {
        instance.mediator = mediator;
    }

    @Override
    public void injectMembers(RegularQuizOverviewFragment instance) {
        // Base-class fields are set before the fragment's own, each from a separate provider call.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance,
            uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectApplication(instance, applicationProvider2.get());
        injectChartManager(instance, chartManagerProvider.get());
        injectMediator(instance, mediatorProvider.get());
    }
}
