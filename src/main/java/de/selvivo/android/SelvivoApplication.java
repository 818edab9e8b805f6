/*
 * Sets up the process-wide services at app start and offers shared helpers for login state,
 * connectivity, analytics and language to the rest of the program. onCreate first builds the
 * Dagger graph, which injects the preferences and ConnectivityManager fields every later step
 * reads. It then restarts Koin, applies the crash-reporting preference, configures Adjust, and
 * registers the connectivity receiver and the foreground listener. Last, it opens Realm for a
 * stored user and sets the app language. The login checks reread the stored uid and reselect the
 * default Realm on each call.
 */
package de.selvivo.android;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.app.di.module.RepositoryModule;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.di.KoinAppModuleKt;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;
import kotlin.Unit;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import io.realm.RealmResults;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom Application class
 */
public class SelvivoApplication extends MultiDexApplication {

    private static final String LOG_TAG = SelvivoApplication.class.getSimpleName();

    /**
     * Assigned at the top of onCreate, so getInstance returns null before the application has been
     * created.
     */
    static SelvivoApplication instance;

    /**
     * Written only by haveNetworkConnection, so isConnectedThroughWifi refreshes it before
     * reading.
     */
    private boolean isWifi;

    private AppComponent component;

    @Inject
    ConnectivityManager connectivityManager;

    @Inject
    AppSharedPreferences appSharedPreferences;

    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }

    public static final String CALL_ENDED_INTENT = "de.selvivo.android.CallEndedIntent";

    public static final String SLEEP_INTENT = "de.selvivo.android.SleepIntent";

    public static final String INCOMING_CALL_INTENT = "de.selvivo.android.IncomingCallIntent";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Must come before every step below that touches appSharedPreferences or
        // connectivityManager, because those fields stay null until the graph injects them.
        setupGraph();

        // The learning path screens resolve their view models and repository through Koin. A new
        // Application instance (as in every Robolectric test) replaces the previous Koin context.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(KoinAppModuleKt.getKoinAppModule());
            return Unit.INSTANCE;
        });

        // FirebaseCrashlytics.getInstance needs an initialised FirebaseApp, so Crashlytics is
        // configured only when one exists. The stored consent flag then switches collection on or
        // off.
        if(!FirebaseApp.getApps(this).isEmpty()) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(appSharedPreferences.isFirebaseCrashlyticsCollectionEnabled());
        }

        // setup Adjust
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.VERBOSE);

        // Stores the non-empty tracker token and name from each attribution under their own
        // preference keys. A null or empty value leaves the previously stored one in place.
        config.setOnAttributionChangedListener(attribution -> {
            if (attribution != null) {
                if (attribution.trackerToken != null && !attribution.trackerToken.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_token", attribution.trackerToken);
                }

                if (attribution.trackerName != null && !attribution.trackerName.isEmpty()) {
                    appSharedPreferences.writePreference("param_adjust_name", attribution.trackerName);
                }
            }
        });

        Adjust.onCreate(config);
        // Forwards each activity resume and pause to Adjust, which it uses for session tracking.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // register the receiver for the connectivity info
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registered on the application itself, so ConnectionChangeReceiver hears every
        // CONNECTIVITY_ACTION broadcast while the process lives.
        registerReceiver(new ConnectionChangeReceiver(), intentFilter);

        // Set up ForegroundBackgroundListener
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundBackgroundListener(this));

        // Realm must be initialised before any RealmConfiguration is built for the user below.
        Realm.init(this);

        // setup realm db for main user if they are already logged in.
        String uid = appSharedPreferences.getString("user_uid", "");
        // Without a stored uid the default Realm is not set here; getLoggedInUser sets it later
        // from preferences.
        if (!uid.isEmpty()) {
            Log.d(LOG_TAG, "Set default realm for the user.");

            RealmConfig.setDefaultRealmForUser(uid);
        }

        // Lingver is initialised with the language that setupLanguage has chosen and stored.
        Lingver.init(this, setupLanguage());
    }


    /**
     * Only resume and pause are needed by Adjust; the other callbacks are left empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

    }

    /**
     * retrieves the saved user
     * @return the user model or null if the list is empty
     */
    public User getLoggedInUser() {
        // Each call reselects the default Realm from the uid in preferences, so the result follows
        // whichever user is currently stored.
        RealmConfig.setDefaultRealmForUser(appSharedPreferences.getString("user_uid", ""));

        return getStoredUser();
    }

    // Named apart from ContextWrapper.getUser(), which android-all declares with another return type.
    private User getStoredUser() {
        // try-with-resources closes the Realm on return, and copyFromRealm gives a detached User
        // that stays readable after the close. If several users are stored, only the first is
        // returned.
        try(Realm realm = Realm.getDefaultInstance()) {
            RealmResults<User> result = realm.where(User.class).findAll();
            if (!result.isEmpty()) {
                return realm.copyFromRealm(result.first());
            } else {
                return null;
            }
        }
    }

    public static SelvivoApplication get(Context context) {
        // Casts the application context, so it works from any Activity or Service context of this
        // app.
        return (SelvivoApplication) context.getApplicationContext();
    }

    public static SelvivoApplication getInstance() {
        return instance;
    }

    /**
     * Gives "WiFi" only for a connected Wi-Fi network, "3G" for any other connected or connecting
     * network (ethernet included), and an empty string when offline. Example: a Wi-Fi network that
     * is still connecting passes isConnected but fails isConnectedWifi, which requires
     * isConnected, so "3G" is reported.
     */
    public String getNetworkDimention() {
        String networkDimention = "";

        if (isConnected()) {
            if (isConnectedWifi()) {
                networkDimention = "WiFi";
            } else {
                networkDimention = "3G";
            }
        }

        return networkDimention;
    }

    /**
     * Reports how long a timed step took (utils.Timer) as an analytics timing event.
     */
    public void trackAppSpeed(String category, String variable, String label, long millis) {
        // Logged as the custom event app_speed, with millis stored under timing_value.
        Bundle params = new Bundle();
        params.putString("timing_category", category);
        params.putString("timing_variable", variable);
        params.putString("timing_label", label);
        params.putLong("timing_value", millis);
        FirebaseAnalytics.getInstance(this).logEvent("app_speed", params);
    }

    /**
     * Reports a user action (category, action, label) as an analytics event.
     */
    public void trackEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("event_category", category);
        params.putString("event_action", action);
        params.putString("event_label", label);
        FirebaseAnalytics.getInstance(this).logEvent("app_event", params);
    }

    /**
     * Reports that a screen was shown.
     */
    public void trackView(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Reports a completed purchase; trackItem reports the product bought in it.
     */
    public void trackTransaction(int transactionId, String affiliation, Double revenue, Double tax, double shipping, String currencyCode) {
        // revenue and tax are boxed Doubles unboxed by putDouble, so they must not be null or a
        // NullPointerException is thrown.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(transactionId));
        params.putString(FirebaseAnalytics.Param.AFFILIATION, affiliation);
        params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        params.putDouble(FirebaseAnalytics.Param.TAX, tax);
        params.putDouble(FirebaseAnalytics.Param.SHIPPING, shipping);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }

    /**
     * Logged as the custom event purchase_item and linked to the purchase only by the same
     * transaction id string; price must not be null for the same unboxing reason.
     */
    public void trackItem(int transactionId, String sku, String name, String category, Double price, long quantity, String currencyCode) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(transactionId));
        params.putString(FirebaseAnalytics.Param.ITEM_ID, sku);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        params.putDouble(FirebaseAnalytics.Param.PRICE, price);
        params.putLong(FirebaseAnalytics.Param.QUANTITY, quantity);
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        FirebaseAnalytics.getInstance(this).logEvent("purchase_item", params);
    }

    /**
     * The Mixpanel client of the app (created on first use); the project token is a placeholder
     * like the Adjust one.
     */
    public MixpanelAPI getMixpanelInstance() {
        return MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
    }

    /**
     * Locale.US keeps number formatting independent of the language set through Lingver.
     */
    public String buildGAScreenView(String format, String value) {
        return String.format(Locale.US, format, value);
    }


    /**
     * Returns null when the manager was not injected or no network is active.
     */
    public NetworkInfo getNetworkInfo() {
        NetworkInfo info = null;

        if(connectivityManager != null) {
            info = connectivityManager.getActiveNetworkInfo();
        }

        return info;
    }

    public boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        // Unlike getNetworkInfo, this does not check connectivityManager for null, so it relies on
        // injection having run.
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI
                    || activeInfo.getType() == ConnectivityManager.TYPE_WIMAX
                    || activeInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                haveConnectedWifi = true;
            }

            // Set for any connected or connecting network, so the result is true whenever one
            // exists, and only isWifi separates Wi-Fi, WiMAX and ethernet from the rest. Example:
            // a mobile network sets isWifi to false and returns true.
            haveConnectedMobile = true;
        }

        isWifi = haveConnectedWifi;

        return haveConnectedWifi || haveConnectedMobile;
    }

    public boolean isConnected() {
        NetworkInfo info = getNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public boolean isConnectedWifi() {
        boolean result = false;
        NetworkInfo networkInfo = getNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Runs the network check only for its side effect on isWifi, then returns that flag boxed.
     */
    public Boolean isConnectedThroughWifi() {
        haveNetworkConnection();
        return isWifi;
    }

    /**
     * DI setup
     */
    private void setupGraph() {
        // Both modules receive this application; inject then fills the @Inject fields that
        // onCreate reads next.
        component = DaggerAppComponent.builder()
            .appModule(new AppModule(this))
            .repositoryModule(new RepositoryModule(this))
            .build();

        component.inject(this);
    }

    public AppComponent component() {
        return component;
    }

    /**
     * True while a user is stored (logged in on this device).
     */
    public boolean isLoggedIn() {
        // Costs a Realm read and a default-Realm reset on each call.
        return getLoggedInUser() != null;
    }

    public AppComponent getAppComponent() {
        return component;
    }

    /**
     * True while a network is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        return haveNetworkConnection();
    }

    /**
     * True only when the active network is connected.
     */
    public boolean isOnline() {
        NetworkInfo info = getNetworkInfo();
        // Stricter than isConnected: a network that is still connecting counts as offline here.
        return info != null && info.isConnected();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the stored language after every configuration change, so a system locale
        // change does not replace the app's chosen language.
        Lingver.getInstance().setLocale(this, appSharedPreferences.getDeviceLanguage());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        EventBus.getDefault().unregister(this);
    }

    public String setupLanguage() {
        // The choice runs only while no language is stored; once set, the stored value wins over
        // the system language on later starts.
        if(appSharedPreferences.getDeviceLanguage() == null) {
            String mSystemLanguage = Locale.getDefault().getLanguage();
            String languages[] = getResources().getStringArray(R.array.languages_values);

            // Example: system language "de" with languages_values {"en","de"} stores "de"; with
            // {"en","fr"} nothing matches, and the fallback below stores "en", the first entry.
            for(int i = 0; i < languages.length; i++) {
                if(TextUtils.equals(languages[i], mSystemLanguage)) {
                    appSharedPreferences.setDeviceLanguage(mSystemLanguage);
                }
            }

            if(appSharedPreferences.getDeviceLanguage() == null) {
                // if there is no current device language
                // we choose the first one from the list
                // as the choosing by default.
                if(languages.length > 0) {
                    appSharedPreferences.setDeviceLanguage(languages[0]);
                } else {
                    // An empty languages_values array leaves "en" as the fixed default.
                    appSharedPreferences.setDeviceLanguage("en");
                }
            }
        }

        Log.d(LOG_TAG, "language: " + appSharedPreferences.getDeviceLanguage());

        return appSharedPreferences.getDeviceLanguage();
    }
}
