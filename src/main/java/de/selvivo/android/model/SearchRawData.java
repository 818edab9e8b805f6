package de.selvivo.android.model;

/**
 * The body of a paged search request (serialized by Gson): the search term and the page asked for.
 */
public class SearchRawData {

    private String term;

    private int page;

    public void setTerm(String term) {
        this.term = term;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
