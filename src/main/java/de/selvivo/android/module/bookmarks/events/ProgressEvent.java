package de.selvivo.android.module.bookmarks.events;

/** A bookmark request started; the screen shows its progress. */
public class ProgressEvent {
}
