/*
 * Carries the phrases response found in a scanned page to the receiver of the event; the getter
 * returns the object passed to the constructor as it is.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;

/**
 * Phrases the text analysis found in a scanned page.
 */
public class PhrasesFromScannedPhotoResponseEvent {
    private PhrasesResponse phrasesResponse;

    public PhrasesFromScannedPhotoResponseEvent(PhrasesResponse phrasesResponse) {
        this.phrasesResponse = phrasesResponse;
    }

    public PhrasesResponse getPhrasesResponse() {
        return phrasesResponse;
    }
}
