package de.selvivo.android.service.api.events;

/**
 * Offline content was deleted because the offline period ran out.
 */
public class ShowContentDeletedWarning {
}
