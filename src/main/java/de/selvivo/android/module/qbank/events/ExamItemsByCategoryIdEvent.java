/*
 * Carries one category's item list to subscribers as a single fixed reference. The list is stored
 * as given, not copied, so later changes to it show through.
 */
package de.selvivo.android.module.qbank.events;

import java.util.List;
import de.selvivo.android.module.qbank.model.CategoryItem;

/** The items of an exam preparation category. */
public class ExamItemsByCategoryIdEvent {

    private final List<CategoryItem> categoryItems;

    public ExamItemsByCategoryIdEvent(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }

    public List<CategoryItem> getCategoryItems() {
        return categoryItems;
    }
}
