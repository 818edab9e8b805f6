package de.selvivo.android.service.api.events;

/**
 * "All catalogs" was pressed in the category list.
 */
public class OnAllCatalogsPressedEvent {
}
