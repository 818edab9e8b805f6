/*
 * Fills the injected fields of a FeedbackFragment after it is constructed. injectMembers first
 * sets the three fields the base fragment declares, through the base class injector, and then sets
 * the fragment's own application field. The fragment declares its own application field, which
 * hides the base one. That is why two providers of the same application type are kept, one for
 * each field.
 */
package de.selvivo.android.module.settings;

import dagger.MembersInjector;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
    private final Provider<UIMessagesHandler> uiMessagesHandlerProvider;

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<SelvivoApplication> ownApplicationProvider;

    public FeedbackFragment_MembersInjector(Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> ownApplicationProvider) {
        this.uiMessagesHandlerProvider = uiMessagesHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
        this.ownApplicationProvider = ownApplicationProvider;
    }

    /**
     * Static factory that does the same as calling the constructor with the same four providers.
     */
    public static MembersInjector<FeedbackFragment> create(
            Provider<UIMessagesHandler> uiMessagesHandlerProvider,
            Provider<SelvivoApplication> applicationProvider,
            Provider<AppSharedPreferences> preferencesProvider,
            Provider<SelvivoApplication> ownApplicationProvider) {
        return new FeedbackFragment_MembersInjector(
                uiMessagesHandlerProvider,
                applicationProvider,
                preferencesProvider,
                ownApplicationProvider);
    }

    @Override
    public void injectMembers(FeedbackFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, uiMessagesHandlerProvider.get());
        BaseAppFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseAppFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        injectApplication(instance, ownApplicationProvider.get());
    }

    /**
     * Writes the field directly, which works because the fragment's field is package-private and
     * this class is in the same package.
     */
    public static void injectApplication(FeedbackFragment instance, SelvivoApplication application) {
        instance.application = application;
    }
}
