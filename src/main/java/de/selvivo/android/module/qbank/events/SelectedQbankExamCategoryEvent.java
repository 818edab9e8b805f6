package de.selvivo.android.module.qbank.events;

/** The user opened a category of an exam preparation catalog. */
public class SelectedQbankExamCategoryEvent {

    private final int catalogId;
    private final int categoryId;

    public SelectedQbankExamCategoryEvent(int catalogId, int categoryId) {
        this.catalogId = catalogId;
        this.categoryId = categoryId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
