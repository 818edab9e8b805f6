/*
 * Event value pairing an integer progress with a download manager state; the state is fixed at
 * construction, whereas progress may be overwritten after the event is built.
 */
package de.selvivo.android.module.lecture.download;

public class DownloadProgressEvent {
    private final DownloadManagerState downloadManagerState;
    private int progress;

    public DownloadProgressEvent(int progress, DownloadManagerState downloadManagerState) {
        this.progress = progress;
        this.downloadManagerState = downloadManagerState;
    }

    public DownloadManagerState getDownloadManagerState() {
        return downloadManagerState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
