package de.selvivo.android.service.api.events;

/**
 * Posted sticky when the app comes to the foreground: screens re-check offline content and period.
 */
public class CheckOfflineStatus {
}
