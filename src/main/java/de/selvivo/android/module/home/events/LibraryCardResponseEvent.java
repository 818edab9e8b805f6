/*
 * Carries one finished load of the home library card: the item list and its metadata, stored as
 * given with no copy, so later changes to the passed list show through the getters.
 */
package de.selvivo.android.module.home.events;

import java.util.List;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.dao.model.assignments.MetaDatas;

/** The last-activity library items and their catalog/category, for the home library card. */
public class LibraryCardResponseEvent {

    private final List<Item> items;
    private final MetaDatas metaData;

    public LibraryCardResponseEvent(List<Item> items, MetaDatas metaData) {
        this.items = items;
        this.metaData = metaData;
    }

    public List<Item> getItems() {
        return items;
    }

    public MetaDatas getMetaData() {
        return metaData;
    }
}
