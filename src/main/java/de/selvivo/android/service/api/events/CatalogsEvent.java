/*
 * Passes a list of Catalog objects to receivers; the reference given to the constructor is kept
 * and returned unchanged by getCatalogs.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Catalog;
import java.util.List;

/**
 * The catalogs were fetched and stored.
 */
public class CatalogsEvent {
    private List<Catalog> catalogs;

    public CatalogsEvent(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }
}
