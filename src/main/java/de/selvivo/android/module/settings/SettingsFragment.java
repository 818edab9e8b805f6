/*
 * onCreateView makes a ScrollView holding one vertical LinearLayout, and the category, switchRow
 * and action helpers append rows to it, so the screen reads in the order of those calls. Rows
 * whose values come from data sources are added at once and filled in when each callback runs.
 * Switch listeners are attached only after the first value is set, so loading a value never writes
 * it back. The helpers depend on the list field, so they may run only after onCreateView has
 * created it.
 */
package de.selvivo.android.module.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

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
 * The settings list: account and logout, offline downloads, notifications, content language,
 * purchases (restore and the Play subscription page), rating and feedback. The values live on the
 * server or in the app preferences; the rows are built in code.
 */
public class SettingsFragment extends Fragment {

    /**
     * Preference key for the Wi-Fi-only download switch; it reads as true when it was never
     * written.
     */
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
    /**
     * The ModuleMediator bound under the "medicine" qualifier, used here for logout and the
     * feedback view.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * Parent of every row. It is replaced on each onCreateView, so rows always go into the newest
     * view.
     */
    private LinearLayout list;

    @Inject
    public SettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment built by the component arrives injected, but one the system recreates through
        // the empty constructor does not and is injected here. The application field serves as the
        // check for whether injection has run.
        if (application == null) {
            ((SelvivoApplication) requireActivity().getApplication()).component().inject(this);
        }
        Context context = requireContext();
        ScrollView scrollView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);

        category(R.string.title_prefs_account);
        User user = application.getLoggedInUser();
        // A missing user leaves the second line empty instead of showing "null".
        action(R.string.title_prefs_logged_in_as, null).setText(
                getString(R.string.title_prefs_logged_in_as) + "\n" + (user != null ? user.getUsername() : ""));
        action(R.string.action_logout, () -> moduleMediator.logout(false));

        category(R.string.title_prefs_offline);
        SwitchCompat wifiOnly = switchRow(R.string.title_prefs_download_only_on_wifi);
        // The download manager takes a SwitchPreference: its "cancel" flips it back, and so the row.
        SwitchPreference wifiOnlyPreference = new SwitchPreference(context) {
            @Override
            public void setChecked(boolean checked) {
                // Every change, whether from this code or from the download manager, is saved and
                // mirrored on the row. The equality check stops the row's listener from echoing it
                // back in a loop.
                super.setChecked(checked);
                sharedPreferences.writePreference(DOWNLOAD_ONLY_ON_WIFI, checked);
                if (wifiOnly.isChecked() != checked) {
                    wifiOnly.setChecked(checked);
                }
            }
        };
        // Runs before the row has a listener, so setting the stored value (true if unset) only
        // syncs the row and saves it again.
        wifiOnlyPreference.setChecked(sharedPreferences.getBoolean(DOWNLOAD_ONLY_ON_WIFI, true));
        wifiOnly.setOnCheckedChangeListener((button, checked) -> {
            // Trace: the user turns the row off, so the preference is set false and saved, and its
            // row check already matches. If the manager then sets it back to true, the row flips
            // on and this listener sees no difference.
            if (wifiOnlyPreference.isChecked() != checked) {
                wifiOnlyPreference.setChecked(checked);
                // With downloads running the manager asks whether to restart them.
                offlineContentManager.hasActiveDownloads(getActivity(), wifiOnlyPreference);
            }
        });

        category(R.string.title_prefs_notifications);
        SwitchCompat email = switchRow(R.string.title_prefs_email_notifications);
        // The callback may come after a server round trip; until then the switch shows unchecked
        // and has no listener.
        notificationsDataSource.getEmailNotificationSettings(enabled -> {
            email.setChecked(enabled);
            email.setOnCheckedChangeListener((button, checked) -> notificationsDataSource.setEmailNotificationSettings(checked));
            return kotlin.Unit.INSTANCE;
        });
        SwitchCompat spacedRepetition = switchRow(R.string.title_prefs_spaced_repetition_notifications);
        notificationsDataSource.getSpacedRepetitionNotificationSettings(enabled -> {
            spacedRepetition.setChecked(enabled);
            spacedRepetition.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    notificationsDataSource.enableSpacedRepetitionNotificationSettings();
                } else {
                    // Disabling needs a Context, taken at toggle time; requireContext throws if
                    // the fragment is detached by then.
                    notificationsDataSource.disableSpacedRepetitionNotificationSettings(requireContext());
                }
            });
            return kotlin.Unit.INSTANCE;
        });

        category(R.string.title_prefs_content);
        TextView language = action(R.string.title_prefs_content_language, null);
        contentLanguageDataSource.getContentLanguages(contentLanguages -> {
            List<Available> available = contentLanguages.getAvailable();
            String[] names = new String[available.size()];
            // -1 means no available language matches the selected code. The label then shows no
            // name, and the dialog opens with nothing checked.
            int selected = -1;
            for (int i = 0; i < available.size(); i++) {
                names[i] = available.get(i).getName();
                if (available.get(i).getCode().equals(contentLanguages.getSelected())) {
                    selected = i;
                }
            }
            language.setText(getString(R.string.title_prefs_content_language) + (selected >= 0 ? "\n" + names[selected] : ""));
            // Held in a one-element array so the click lambda can update it, and reopening starts
            // at the last choice. Example: with selected 1, the user picks 0, and the next opening
            // checks 0.
            int[] checkedItem = {selected};
            language.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.title_prefs_content_language)
                    .setSingleChoiceItems(names, checkedItem[0], (dialog, which) -> {
                        checkedItem[0] = which;
                        // The choice goes to the data source and the label is updated at once,
                        // without waiting for a result.
                        contentLanguageDataSource.setContentLanguage(available.get(which).getCode());
                        language.setText(getString(R.string.title_prefs_content_language) + "\n" + names[which]);
                        dialog.dismiss();
                    })
                    .show());
            return kotlin.Unit.INSTANCE;
        });

        category(R.string.title_prefs_purchases);
        // Shown through the parent fragment manager, tagged with its class name.
        action(R.string.title_restore_purchases, () -> new RestorePurchasesFragment()
                .show(getParentFragmentManager(), RestorePurchasesFragment.class.getSimpleName()));
        action(R.string.title_prefs_manage_subscription, this::openPlayStoreSubscription);

        category(R.string.title_prefs_about);
        action(R.string.title_prefs_rate_app, () -> ratingHelper.showRating(requireActivity()));
        action(R.string.title_prefs_report_bug, () -> moduleMediator.showFeedbackView(requireContext(), "feedback"));
        return scrollView;
    }

    /**
     * Opens Google Play's subscription page, at the bought product when one is known.
     */
    private void openPlayStoreSubscription() {
        String productId = billingDataSource.getPurchasedProductId();
        // Without a product id the general subscription page opens. With one, the deeplink format
        // is filled with the product id first and the app's package name second.
        String url = TextUtils.isEmpty(productId) ? WSConfig.PLAY_STORE_SUBSCRIPTION_URL
                : String.format(WSConfig.PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL, productId, requireContext().getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private int padding() {
        // 16 dp converted to pixels and truncated: density 2.0 gives 32 and density 1.5 gives 24.
        return (int) (16 * getResources().getDisplayMetrics().density);
    }

    private void category(int title) {
        TextView header = new TextView(requireContext());
        header.setText(title);
        header.setAllCaps(true);
        // Headers get full padding except a quarter at the bottom; at density 2.0 that is 32 px on
        // the sides and top and 8 px at the bottom.
        header.setPadding(padding(), padding(), padding(), padding() / 4);
        list.addView(header);
    }

    private SwitchCompat switchRow(int title) {
        SwitchCompat row = new SwitchCompat(requireContext());
        row.setText(title);
        // Rows get half padding at top and bottom, 16 px at density 2.0.
        row.setPadding(padding(), padding() / 2, padding(), padding() / 2);
        list.addView(row);
        return row;
    }

    private TextView action(int title, Runnable onClick) {
        TextView row = new TextView(requireContext());
        row.setText(title);
        row.setPadding(padding(), padding() / 2, padding(), padding() / 2);
        // A null onClick leaves the row unclickable, as with the logged-in label; the content
        // language row gets its listener later, in its data callback.
        if (onClick != null) {
            row.setOnClickListener(v -> onClick.run());
        }
        list.addView(row);
        return row;
    }
}
