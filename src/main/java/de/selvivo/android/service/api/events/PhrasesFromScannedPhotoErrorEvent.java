package de.selvivo.android.service.api.events;

/**
 * Scanning a photo or finding lectures for it failed.
 */
public class PhrasesFromScannedPhotoErrorEvent {
    private String result;

    public PhrasesFromScannedPhotoErrorEvent() {
    }

    public PhrasesFromScannedPhotoErrorEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
