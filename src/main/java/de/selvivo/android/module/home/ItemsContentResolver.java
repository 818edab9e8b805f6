package de.selvivo.android.module.home;

/** How a loaded page of items goes into a list: replace what is shown, or add to its end. */
public enum ItemsContentResolver {
    REFRESH,
    APPEND
}
