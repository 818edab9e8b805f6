package de.selvivo.android.module.lecture.download;

/** What the offline download of a lecture (or a learning material file) is doing, as posted in its progress events. */
public enum DownloadManagerState {
    PENDING, PREPARING, DOWNLOADING, PAUSED, FINISHED, DISABLED, SERVER_NOT_ACCESSIBLE, ACCESS_DENIED
}
