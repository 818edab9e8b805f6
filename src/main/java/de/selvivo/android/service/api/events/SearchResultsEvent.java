package de.selvivo.android.service.api.events;

import de.selvivo.android.module.search.entities.SearchResult;

/**
 * Lectures found for a scanned book page or phrases.
 */
public class SearchResultsEvent {
    private SearchResult result;

    public SearchResultsEvent(SearchResult result) {
        this.result = result;
    }

    public SearchResult getResult() {
        return result;
    }
}
