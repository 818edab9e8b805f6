package de.selvivo.android.service;

/**
 * Callback of the background request tasks: receives their result on the main thread.
 */
public interface CommunicationService<T> {
    void onRequestCompleted(T result);
}
