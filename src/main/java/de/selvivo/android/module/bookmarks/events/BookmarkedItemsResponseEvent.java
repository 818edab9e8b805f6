/*
 * Carries a list of bookmarked course items as a bus event. The list is fixed when the event is
 * built, while the scope stays null until setScope is called, so readers must handle a missing
 * scope.
 */
package de.selvivo.android.module.bookmarks.events;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

public class BookmarkedItemsResponseEvent {
    private final List<Item> response;
    private String scope;

    public BookmarkedItemsResponseEvent(List<Item> response) {
        this.response = response;
    }

    public List<Item> getResponse() {
        return response;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
