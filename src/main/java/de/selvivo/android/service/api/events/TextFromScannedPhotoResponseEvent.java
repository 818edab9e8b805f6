/*
 * Carries the text recognised in an uploaded photo and, when it was already analysed, the phrases
 * found in that text.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

/**
 * Text recognised in an uploaded photo, and the phrases found in it.
 */
public class TextFromScannedPhotoResponseEvent {
    private ScanResponse scanResponse;
    private PhrasesResponse phrasesResponse;

    /**
     * phrasesResponse stays null here, so receivers have to check getPhrasesResponse before using
     * it.
     */
    public TextFromScannedPhotoResponseEvent(ScanResponse scanResponse) {
        this.scanResponse = scanResponse;
    }

    public TextFromScannedPhotoResponseEvent(ScanResponse scanResponse, PhrasesResponse phrasesResponse) {
        this.scanResponse = scanResponse;
        this.phrasesResponse = phrasesResponse;
    }

    public ScanResponse getScanResponse() {
        return scanResponse;
    }

    public PhrasesResponse getPhrasesResponse() {
        return phrasesResponse;
    }
}
