/*
 * Carries a catalog list from the sender to its subscribers. The list is stored as given, so both
 * sides share the same instance.
 */
package de.selvivo.android.module.qbank.events;

import java.util.List;
import de.selvivo.android.model.Catalog;

/** The exam preparation catalogs with their categories. */
public class ExamCatalogsEvent {

    private final List<Catalog> catalogs;

    public ExamCatalogsEvent(List<Catalog> catalogs) {
        this.catalogs = catalogs;
    }

    public List<Catalog> getCatalogs() {
        return catalogs;
    }
}
