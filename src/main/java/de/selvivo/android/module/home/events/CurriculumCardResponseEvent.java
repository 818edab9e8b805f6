package de.selvivo.android.module.home.events;

import java.util.List;
import de.selvivo.android.dao.model.courses.Item;

/** The courses of the chosen curriculum phase, for the home curriculum card. */
public class CurriculumCardResponseEvent {

    private final List<Item> items;

    public CurriculumCardResponseEvent(List<Item> items) {
        this.items = items;
    }

    public List<Item> getItems() {
        return items;
    }
}
