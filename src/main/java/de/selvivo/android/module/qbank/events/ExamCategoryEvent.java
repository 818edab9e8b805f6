package de.selvivo.android.module.qbank.events;

import de.selvivo.android.model.Category;

/** One exam preparation category with its progress. */
public class ExamCategoryEvent {

    private final Category category;

    public ExamCategoryEvent(Category category) {
        this.category = category;
    }

    public Category getCategory() {
        return category;
    }
}
