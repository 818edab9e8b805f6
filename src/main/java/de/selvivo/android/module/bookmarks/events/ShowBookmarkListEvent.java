package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.model.Bookmark;

/** One bookmark list loaded from the server. */
public class ShowBookmarkListEvent {

    private final Bookmark bookmark;

    public ShowBookmarkListEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
