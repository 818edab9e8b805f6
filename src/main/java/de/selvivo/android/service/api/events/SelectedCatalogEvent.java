package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Catalog;

/**
 * A catalog was picked in the catalog list.
 */
public class SelectedCatalogEvent {
    private Catalog catalog;

    public SelectedCatalogEvent(Catalog catalog) {
        this.catalog = catalog;
    }

    public Catalog getCatalog() {
        return catalog;
    }
}
