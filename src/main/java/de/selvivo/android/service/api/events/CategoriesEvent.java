package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Category;
import java.util.List;

/**
 * Categories of a catalog were fetched and stored; null when the request failed.
 */
public class CategoriesEvent {
    private List<Category> categories;

    public CategoriesEvent(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
