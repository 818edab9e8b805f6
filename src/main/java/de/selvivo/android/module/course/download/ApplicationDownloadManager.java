package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Runs the offline download queue: OfflineContentManager enqueues lectures, one DownloadConsumer
 * run at a time fetches a lecture's data and hands its video to the system DownloadManager; the
 * consumer calls back here to cancel, stop and go on with the next queued lecture. Learning
 * material files (DLMs) are fetched on a small own pool.
 */
@Singleton
public class ApplicationDownloadManager implements IApplicationDownloadManager, IdownloadManagerListener {

    private static final String LOG_TAG = "ApplicationDownloadMgr";
    /** Downloaded lectures must be verified online at least this often, else they are removed. */
    static final int OFFLINE_PERIOD_SECONDS = 30 * 24 * 60 * 60;
    static final String PREF_LAST_ONLINE_CHECK = "offline_content_last_online_check";

    @Inject
    DownloadConsumer downloadConsumer;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    @Inject
    @Named("medicine")
    ModuleMediator mediator;

    private final ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private Thread runningThread;

    @Inject
    public ApplicationDownloadManager() {
    }

    /** Queues the lecture and starts the queue if nothing is downloading. */
    public void enqueue(String lectureUid) {
        DownloadQueue.insert(lectureUid);
        considerResumingDownloads();
    }

    /** A learning material file (DLM) outside the lecture queue. */
    public void enqueue(String downloadUrl, String fileName, String userId) {
        threadPoolExecutor.execute(new FileDownloadConsumer(downloadUrl, fileName, userId, application));
    }

    @Override
    public synchronized void considerResumingDownloads() {
        if (runningThread != null && runningThread.isAlive()) {
            return;
        }
        if (DownloadQueue.getCurrentQueue() != null) {
            // A run is still marked as active (its system download is going on).
            return;
        }
        downloadConsumer.setDownloadManager(this);
        runningThread = new Thread(downloadConsumer, "DownloadConsumer");
        runningThread.start();
    }

    @Override
    public synchronized void stopRunning() {
        downloadConsumer.stopScheduledExecutorService();
        DownloadQueue current = DownloadQueue.getCurrentQueue();
        if (current != null) {
            DownloadQueue.setCompletedDownload(current.getUId());
        }
        runningThread = null;
    }

    @Override
    public void cancelDownload(String lectureUid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureUid);
            if (lecture == null) {
                return;
            }
            DownloadManager manager = downloadConsumer.getDownloadManager();
            if (manager != null && lecture.getLastDownloadId() != 0L) {
                manager.remove(lecture.getLastDownloadId());
            }
            deleteLocalFiles(lecture);
            realm.executeTransaction(r -> {
                DownloadQueue queue = r.where(DownloadQueue.class).equalTo("uId", lectureUid).findFirst();
                if (queue != null) {
                    queue.deleteFromRealm();
                }
                lecture.saveDownloadState(DownloadState.NONE);
                lecture.setLastDownloadId(0L);
                lecture.setLocalFileName(null);
            });
        }
    }

    private void deleteLocalFiles(Lecture lecture) {
        if (lecture.getLocalFileName() != null) {
            File dir = new File(application.getExternalFilesDir(null), lecture.getLocalFileName());
            if (dir.exists()) {
                FileUtils.deleteDirectory(dir);
            }
        }
    }

    @Override
    public ThreadPoolExecutor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    public DownloadManager getDownloadManager() {
        return downloadConsumer.getDownloadManager();
    }

    @Override
    public boolean isDownloadManagerEnabled() {
        return downloadConsumer.isDownloadManagerEnabled();
    }

    /** Enough room for the lecture's file plus the reserve OfflineContentManager.STORAGE_SPACE (MB). */
    public boolean hasEnoughAvailableDeviceStorage(Lecture lecture) {
        Long available = FileUtils.getAvailableSpaceInMB();
        long needed = lecture.getFileSize() / (1024L * 1024L) + OfflineContentManager.STORAGE_SPACE;
        return available != null && available >= needed;
    }

    private static List<Lecture> getDownloadedLectures(Realm realm) {
        List<Lecture> downloaded = new ArrayList<>();
        for (Lecture lecture : realm.where(Lecture.class).findAll()) {
            if (lecture.getDownloadState() != null && lecture.getDownloadState() != DownloadState.NONE) {
                downloaded.add(realm.copyFromRealm(lecture));
            }
        }
        return downloaded;
    }

    /** Asks the server which downloaded lectures this user may still have; the others are removed. */
    @Override
    public void checkDownloadedContentAccess(String userId) {
        List<Lecture> lectures;
        try (Realm realm = Realm.getDefaultInstance()) {
            lectures = getDownloadedLectures(realm);
        }
        if (!lectures.isEmpty()) {
            checkDownloadedContentsPresented(lectures, userId);
        }
    }

    @Override
    public void checkDownloadedContentsPresented(List<Lecture> lectures, String userId) {
        List<String> ids = new ArrayList<>();
        for (Lecture lecture : lectures) {
            ids.add(lecture.getUId());
        }
        new LecturesVerifyService(result -> {
            if (result == null) {
                return;
            }
            appSharedPreferences.writePreference(PREF_LAST_ONLINE_CHECK, (int) (System.currentTimeMillis() / 1000));
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (!Boolean.TRUE.equals(entry.getValue())) {
                    Log.d(LOG_TAG, "No access any more, removing download " + entry.getKey());
                    cancelDownload(entry.getKey());
                }
            }
        }, application).execute(ids);
    }

    /** Online: verify the downloads and resume the queue. */
    public void checkOfflineContent() {
        User user = application.getLoggedInUser();
        if (user != null && application.isConnected()) {
            checkDownloadedContentAccess(user.getUId());
            considerResumingDownloads();
        }
    }

    /** Offline for longer than OFFLINE_PERIOD_SECONDS since the last verification: downloads are removed. */
    public void checkOfflinePeriod() {
        if (application.isConnected()) {
            return;
        }
        int lastCheck = appSharedPreferences.getInt(PREF_LAST_ONLINE_CHECK, 0);
        int now = (int) (System.currentTimeMillis() / 1000);
        if (lastCheck != 0 && now - lastCheck > OFFLINE_PERIOD_SECONDS) {
            List<Lecture> lectures;
            try (Realm realm = Realm.getDefaultInstance()) {
                lectures = getDownloadedLectures(realm);
            }
            for (Lecture lecture : lectures) {
                cancelDownload(lecture.getUId());
            }
        }
    }
}
