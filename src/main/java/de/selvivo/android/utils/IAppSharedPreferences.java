package de.selvivo.android.utils;

/**
 * Key/value access to the app settings. AppSharedPreferences keeps them in SharedPreferences.
 */
public interface IAppSharedPreferences {
    void writePreference(String key, String value);

    void writePreference(String key, boolean value);

    void writePreference(String key, int value);

    String getString(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
