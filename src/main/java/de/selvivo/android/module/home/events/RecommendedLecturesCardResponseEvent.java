/*
 * Carries the loaded recommended lectures to the home card; the list is kept by reference, not
 * copied, and never replaced.
 */
package de.selvivo.android.module.home.events;

import java.util.List;
import de.selvivo.android.dao.model.courses.Item;

/** The recommended lectures, for the home card. */
public class RecommendedLecturesCardResponseEvent {

    private final List<Item> items;

    public RecommendedLecturesCardResponseEvent(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }
}
