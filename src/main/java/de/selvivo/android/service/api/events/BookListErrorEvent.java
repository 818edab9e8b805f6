package de.selvivo.android.service.api.events;

/**
 * Loading the book list failed.
 */
public class BookListErrorEvent {
}
