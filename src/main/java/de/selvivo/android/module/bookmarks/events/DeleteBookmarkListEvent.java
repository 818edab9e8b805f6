package de.selvivo.android.module.bookmarks.events;

/** A bookmark list was deleted. */
public class DeleteBookmarkListEvent {
}
