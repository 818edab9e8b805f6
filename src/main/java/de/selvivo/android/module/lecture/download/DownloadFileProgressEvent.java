/*
 * Event value carrying a file name together with a download manager state; the state is fixed at
 * construction, while the file name can be replaced through its setter.
 */
package de.selvivo.android.module.lecture.download;

public class DownloadFileProgressEvent {
    private final DownloadManagerState downloadManagerState;
    private String fileName;

    public DownloadFileProgressEvent(String fileName, DownloadManagerState downloadManagerState) {
        this.fileName = fileName;
        this.downloadManagerState = downloadManagerState;
    }

    public DownloadManagerState getDownloadManagerState() {
        return downloadManagerState;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
