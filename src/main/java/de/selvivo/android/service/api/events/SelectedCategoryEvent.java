package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Category;

/**
 * A category was picked in the category list.
 */
public class SelectedCategoryEvent {
    private Category category;

    public SelectedCategoryEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
