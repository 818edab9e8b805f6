/*
 * Plain entity for one stored search term, written and read by SearchSuggestionDao; a null id
 * means the row has not been inserted yet.
 */
package de.selvivo.android.dao.model;

/**
 * A search term the user entered, offered again as a suggestion.
 */
public class SearchSuggestion {

    private Long id;
    /**
     * May be null; the DAO then leaves SUGGESTION as NULL.
     */
    private String suggestion;

    public SearchSuggestion() {
    }

    public SearchSuggestion(Long id) {
        this.id = id;
    }

    public SearchSuggestion(Long id, String suggestion) {
        this.id = id;
        this.suggestion = suggestion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

}
