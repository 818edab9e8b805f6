package de.selvivo.android.module.home;

/**
 * How loaded items are used: REFRESH replaces the list shown, APPEND adds a page to its end, LOAD
 * fills a home card.
 */
public enum ItemsContentResolver {
    REFRESH,
    APPEND,
    LOAD
}
