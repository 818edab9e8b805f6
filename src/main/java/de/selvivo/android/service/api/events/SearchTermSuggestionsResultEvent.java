/*
 * Carries the suggestion strings for the typed text, together with a flag for whether the device
 * had a network connection.
 */
package de.selvivo.android.service.api.events;

import java.util.List;

/**
 * Search term suggestions for the typed text.
 */
public class SearchTermSuggestionsResultEvent {
    private List<String> suggestionResults;
    private boolean networkConnectivity;

    /**
     * The flag stays false here, so hasNetworkConnectivity reports no connection for events built
     * this way.
     */
    public SearchTermSuggestionsResultEvent(List<String> suggestionResults) {
        this.suggestionResults = suggestionResults;
    }

    public SearchTermSuggestionsResultEvent(List<String> suggestionResults, boolean networkConnectivity) {
        this.suggestionResults = suggestionResults;
        this.networkConnectivity = networkConnectivity;
    }

    public List<String> getSuggestionResults() {
        return suggestionResults;
    }

    public boolean hasNetworkConnectivity() {
        return networkConnectivity;
    }
}
