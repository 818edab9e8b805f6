package de.selvivo.android.module.course.download;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * What DownloadConsumer calls back on the manager that runs it: drop a lecture's download, stop the
 * current run, go on with the queue, and the pool that fetches learning material files.
 */
public interface IdownloadManagerListener {
    void cancelDownload(String lectureUid);
    void stopRunning();
    void considerResumingDownloads();
    ThreadPoolExecutor getThreadPoolExecutor();
}
