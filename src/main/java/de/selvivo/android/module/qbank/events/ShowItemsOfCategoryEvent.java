package de.selvivo.android.module.qbank.events;

import de.selvivo.android.model.Category;

/** The user opened a sub-category; parentId is the assignment to activate (0: none). */
public class ShowItemsOfCategoryEvent {

    private final Category category;
    private final int parentId;

    public ShowItemsOfCategoryEvent(Category category, int parentId) {
        this.category = category;
        this.parentId = parentId;
    }

    public Category getCategory() {
        return category;
    }

    public int getParentId() {
        return parentId;
    }
}
