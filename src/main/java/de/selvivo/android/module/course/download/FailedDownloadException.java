package de.selvivo.android.module.course.download;

/** Reported to Crashlytics when a queued lecture can't be downloaded (e.g. its media URL is missing). */
public class FailedDownloadException extends Exception {
    public FailedDownloadException(String message) {
        super(message);
    }
}
