/*
 * Event carrying how many document items have already been loaded, for requesting more.
 */
package de.selvivo.android.module.search;

class LoadMoreDocumentsEvent {

    private final int itemsLoaded;

    public LoadMoreDocumentsEvent(int itemsLoaded) {
        this.itemsLoaded = itemsLoaded;
    }

    public int getItemsLoaded() {
        return itemsLoaded;
    }

}
