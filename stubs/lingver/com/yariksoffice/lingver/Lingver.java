/*
 * Stand-in for Lingver (com.yariksoffice:lingver), which is not served here: only the members the
 * app calls (init, getInstance, setLocale, getLocale, getLanguage). It keeps the chosen language,
 * makes it the default Locale and applies it to the application's and every activity's resources.
 */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public final class Lingver {

    private static final String PREFERENCES_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language";

    private static Lingver instance;

    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(Application application, Locale defaultLocale) {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_LANGUAGE, null);
        locale = stored != null ? Locale.forLanguageTag(stored) : defaultLocale;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    /**
     * A null language falls back to the device locale in this stub; Lingver's Kotlin API takes a
     * non-null String, so null throws there.
     */
    public static Lingver init(Application application, String defaultLanguage) {
        return init(application, defaultLanguage == null ? Locale.getDefault() : new Locale(defaultLanguage));
    }

    public static Lingver init(Application application, Locale defaultLocale) {
        // A new application (a new process, or a new test) initialises it again.
        final Lingver lingver = new Lingver(application, defaultLocale);
        instance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                lingver.apply(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
        lingver.apply(application);
        return lingver;
    }

    /**
     * As in init, a null language gives the device locale here instead of the exception Lingver
     * raises.
     */
    public void setLocale(Context context, String language) {
        setLocale(context, language == null ? Locale.getDefault() : new Locale(language));
    }

    public void setLocale(Context context, Locale newLocale) {
        locale = newLocale;
        preferences.edit().putString(KEY_LANGUAGE, newLocale.toLanguageTag()).apply();
        apply(context);
        if (context.getApplicationContext() != context) {
            apply(context.getApplicationContext());
        }
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if (locale.equals(config.locale)) {
            return;
        }
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
