package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.events.ShowContentDeletedWarning;
import de.selvivo.android.service.api.events.ShowPleaseLoginWarning;
import de.selvivo.android.service.api.events.ShowPreliminaryDeletionWarning;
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

import org.greenrobot.eventbus.EventBus;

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
    static final int OFFLINE_PERIOD_DAYS = 30;
    static final int WARNING_DAYS = 7;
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
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /**
     * Starts the next queued lecture unless one is being prepared (its queue row is marked running).
     * The consumer only starts background tasks, so it runs on the main thread like their callbacks.
     */
    @Override
    public void considerResumingDownloads() {
        mainHandler.post(() -> {
            if (DownloadQueue.getCurrentQueue() != null) {
                return;
            }
            downloadConsumer.setDownloadManager(this);
            downloadConsumer.run();
        });
    }

    @Override
    public void stopRunning() {
        downloadConsumer.stopScheduledExecutorService();
        DownloadQueue current = DownloadQueue.getCurrentQueue();
        if (current != null) {
            DownloadQueue.setCompletedDownload(current.getUId());
        }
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

    /** Asks the server which downloaded lectures this user may still have; the others are removed (and the user told). */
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
            appSharedPreferences.writePreference(PREF_LAST_ONLINE_CHECK, System.currentTimeMillis());
            boolean removed = false;
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                if (!Boolean.TRUE.equals(entry.getValue())) {
                    Log.d(LOG_TAG, "No access any more, removing download " + entry.getKey());
                    cancelDownload(entry.getKey());
                    removed = true;
                }
            }
            if (removed) {
                EventBus.getDefault().postSticky(new ShowContentDeletedWarning());
            }
        }, application).execute(ids);
    }

    /** Online: verify the downloads with the server (which also restarts the offline period) and resume the queue. */
    public void checkOfflineContent() {
        User user = application.getLoggedInUser();
        if (user != null && application.isConnected()) {
            checkDownloadedContentAccess(user.getUId());
            considerResumingDownloads();
        }
    }

    /**
     * Offline, downloaded lectures stay usable for OFFLINE_PERIOD_DAYS after the last verification
     * online. In the last WARNING_DAYS the user is asked to log in (go online); on the last day the
     * deletion is announced; after that the downloads are removed and the user is told so.
     */
    public void checkOfflinePeriod() {
        User user = application.getLoggedInUser();
        if (user == null || application.isConnected()) {
            return;
        }
        List<Lecture> lectures;
        try (Realm realm = Realm.getDefaultInstance()) {
            lectures = getDownloadedLectures(realm);
        }
        long lastCheck = appSharedPreferences.getLong(PREF_LAST_ONLINE_CHECK, 0L);
        if (lectures.isEmpty() || lastCheck == 0L) {
            return;
        }
        long daysOffline = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastCheck);
        long daysLeft = OFFLINE_PERIOD_DAYS - daysOffline;
        if (daysLeft <= 0) {
            for (Lecture lecture : lectures) {
                cancelDownload(lecture.getUId());
            }
            EventBus.getDefault().postSticky(new ShowContentDeletedWarning());
        } else if (daysLeft <= 1) {
            EventBus.getDefault().postSticky(new ShowPreliminaryDeletionWarning());
        } else if (daysLeft <= WARNING_DAYS) {
            EventBus.getDefault().postSticky(new ShowPleaseLoginWarning((int) daysLeft));
        }
    }
}
