/*
 * Carries the user's bookmark lists as one event; the list is kept as given, without a copy, and
 * may be null.
 */
package de.selvivo.android.module.bookmarks.events;

import java.util.List;
import de.selvivo.android.model.Bookmark;

/** The user's bookmark lists. */
public class BookmarksResponseEvent {

    private final List<Bookmark> response;

    public BookmarksResponseEvent(List<Bookmark> response) {
        this.response = response;
    }

    public List<Bookmark> getResponse() {
        return response;
    }
}
