/*
 * Holds the BookModel list handed to the constructor without copying it; getResponse returns that
 * same list, and nothing replaces it later.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.BookModel;
import java.util.List;

/**
 * The books the book matcher knows.
 */
public class BookListResponseEvent {
    private List<BookModel> response;

    public BookListResponseEvent(List<BookModel> response) {
        this.response = response;
    }

    public List<BookModel> getResponse() {
        return response;
    }
}
