package de.selvivo.android.module.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.data.contentlanguages.Available;
import de.selvivo.android.app.core.repository.billing.BillingDataSource;
import de.selvivo.android.app.core.repository.contentlanguage.ContentLanguageDataSource;
import de.selvivo.android.app.core.repository.notifications.NotificationsDataSource;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.app.presentation.apprating.AppRatingHelper;
import de.selvivo.android.app.presentation.billing.RestorePurchasesFragment;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FirebaseAnalyticsTracker;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The settings list: offline downloads, notifications, content language, purchases (restore and
 * the Play subscription page), rating, feedback and logout. The values live on the server or in
 * the app preferences, so the preferences here are not persisted by the framework.
 */
public class SettingsFragment extends PreferenceFragment {

    public static final String DOWNLOAD_ONLY_ON_WIFI = "enabled_download_only_on_wifi";

    @Inject
    SelvivoApplication application;
    @Inject
    OfflineContentManager offlineContentManager;
    @Inject
    AppSharedPreferences sharedPreferences;
    @Inject
    FirebaseAnalyticsTracker tracker;
    @Inject
    AppRatingHelper ratingHelper;
    @Inject
    BillingDataSource billingDataSource;
    @Inject
    NotificationsDataSource notificationsDataSource;
    @Inject
    ContentLanguageDataSource contentLanguageDataSource;
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (application == null) {
            ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        }
        Context context = getActivity();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        setPreferenceScreen(screen);

        PreferenceCategory account = category(screen, R.string.title_prefs_account);
        User user = application.getLoggedInUser();
        Preference userPreference = action(account, R.string.title_prefs_logged_in_as, null);
        userPreference.setSummary(user != null ? user.getUsername() : "");
        action(account, R.string.action_logout, () -> moduleMediator.logout(false));

        PreferenceCategory offline = category(screen, R.string.title_prefs_offline);
        SwitchPreference wifiOnly = new SwitchPreference(context);
        wifiOnly.setPersistent(false);
        wifiOnly.setTitle(R.string.title_prefs_download_only_on_wifi);
        wifiOnly.setChecked(sharedPreferences.getBoolean(DOWNLOAD_ONLY_ON_WIFI, true));
        wifiOnly.setOnPreferenceChangeListener((preference, newValue) -> {
            sharedPreferences.writePreference(DOWNLOAD_ONLY_ON_WIFI, (Boolean) newValue);
            // With downloads running the manager asks whether to restart them; "cancel" flips the
            // switch back.
            offlineContentManager.hasActiveDownloads(getActivity(), wifiOnly);
            return true;
        });
        offline.addPreference(wifiOnly);

        PreferenceCategory notifications = category(screen, R.string.title_prefs_notifications);
        SwitchPreference email = new SwitchPreference(context);
        email.setPersistent(false);
        email.setTitle(R.string.title_prefs_email_notifications);
        notifications.addPreference(email);
        notificationsDataSource.getEmailNotificationSettings(enabled -> {
            email.setChecked(enabled);
            return kotlin.Unit.INSTANCE;
        });
        email.setOnPreferenceChangeListener((preference, newValue) -> {
            notificationsDataSource.setEmailNotificationSettings((Boolean) newValue);
            return true;
        });
        SwitchPreference spacedRepetition = new SwitchPreference(context);
        spacedRepetition.setPersistent(false);
        spacedRepetition.setTitle(R.string.title_prefs_spaced_repetition_notifications);
        notifications.addPreference(spacedRepetition);
        notificationsDataSource.getSpacedRepetitionNotificationSettings(enabled -> {
            spacedRepetition.setChecked(enabled);
            return kotlin.Unit.INSTANCE;
        });
        spacedRepetition.setOnPreferenceChangeListener((preference, newValue) -> {
            if ((Boolean) newValue) {
                notificationsDataSource.enableSpacedRepetitionNotificationSettings();
            } else {
                notificationsDataSource.disableSpacedRepetitionNotificationSettings(getActivity());
            }
            return true;
        });

        ListPreference language = new ListPreference(context);
        language.setPersistent(false);
        language.setTitle(R.string.title_prefs_content_language);
        language.setEnabled(false);
        category(screen, R.string.title_prefs_content).addPreference(language);
        contentLanguageDataSource.getContentLanguages(contentLanguages -> {
            List<Available> available = contentLanguages.getAvailable();
            CharSequence[] names = new CharSequence[available.size()];
            CharSequence[] codes = new CharSequence[available.size()];
            for (int i = 0; i < available.size(); i++) {
                names[i] = available.get(i).getName();
                codes[i] = available.get(i).getCode();
            }
            language.setEntries(names);
            language.setEntryValues(codes);
            language.setValue(contentLanguages.getSelected());
            language.setSummary(language.getEntry());
            language.setEnabled(true);
            return kotlin.Unit.INSTANCE;
        });
        language.setOnPreferenceChangeListener((preference, newValue) -> {
            contentLanguageDataSource.setContentLanguage((String) newValue);
            language.setValue((String) newValue);
            language.setSummary(language.getEntry());
            return false;
        });

        PreferenceCategory purchases = category(screen, R.string.title_prefs_purchases);
        action(purchases, R.string.title_restore_purchases, () ->
                new RestorePurchasesFragment().show(((FragmentActivity) getActivity()).getSupportFragmentManager(),
                        RestorePurchasesFragment.class.getSimpleName()));
        action(purchases, R.string.title_prefs_manage_subscription, this::openPlayStoreSubscription);

        PreferenceCategory about = category(screen, R.string.title_prefs_about);
        action(about, R.string.title_prefs_rate_app, () -> ratingHelper.showRating(getActivity()));
        action(about, R.string.title_prefs_report_bug, () -> moduleMediator.showFeedbackView(getActivity(), "feedback"));
    }

    /**
     * Opens Google Play's subscription page, at the bought product when one is known.
     */
    private void openPlayStoreSubscription() {
        String productId = billingDataSource.getPurchasedProductId();
        String url = TextUtils.isEmpty(productId) ? WSConfig.PLAY_STORE_SUBSCRIPTION_URL
                : String.format(WSConfig.PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL, productId, getActivity().getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private PreferenceCategory category(PreferenceScreen screen, int title) {
        PreferenceCategory category = new PreferenceCategory(getActivity());
        category.setTitle(title);
        screen.addPreference(category);
        return category;
    }

    private Preference action(PreferenceCategory category, int title, Runnable onClick) {
        Preference preference = new Preference(getActivity());
        preference.setPersistent(false);
        preference.setTitle(title);
        preference.setSelectable(onClick != null);
        if (onClick != null) {
            preference.setOnPreferenceClickListener(p -> {
                onClick.run();
                return true;
            });
        }
        category.addPreference(preference);
        return preference;
    }
}
