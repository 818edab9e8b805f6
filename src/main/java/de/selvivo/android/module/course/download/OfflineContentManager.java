/*
 * Decides whether a lecture can be saved for offline use and hands accepted lectures to
 * ApplicationDownloadManager. saveOffline checks connectivity and the Wi-Fi-only preference.
 * startDownloadIfSpaceEnough then checks the queue limit and free storage before enqueuing the
 * lecture id. Active downloads are found by asking DownloadConsumer for lectures in DOWNLOADING or
 * PAUSED state. Restarting one cancels it and sends it through the same checks again. Dialogs
 * report blocked downloads, and confirmed restarts post a DownloadProgressEvent on the default
 * EventBus.
 */
package de.selvivo.android.module.course.download;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.SwitchPreference;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class OfflineContentManager implements IOfflineContentManager {

  private final String LOG_TAG = "OfflineContentManager";
  public static final int STORAGE_SPACE = 200;

  @Inject
  AppSharedPreferences sharedPreferences;
  @Inject
  UIMessagesHandler uiMessagesHandler;
  @Inject
  ApplicationDownloadManager downloadManager;
  @Inject
  SelvivoApplication selvivoApplication;
  /**
   * Caps pending plus running downloads; startDownloadIfSpaceEnough refuses a new lecture once the
   * count reaches 10.
   */
  private final int MAX_DOWNLOAD_QUEUE_SIZE = 10;

  @Inject
  public OfflineContentManager() {
  }

  @Override
  public boolean hasActiveDownloads(Context context, SwitchPreference switchPreference) {
    List<Lecture> currentDownloading = null;
    List<Lecture> isQueued = null;
    Boolean hasActiveDownload = false;
    currentDownloading = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
    isQueued = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

    if ((currentDownloading != null && !currentDownloading.isEmpty()) || (isQueued != null && !isQueued.isEmpty())) {
      hasActiveDownload = true;
      new AlertDialog.Builder(context)
              .setTitle(context.getResources().getString(R.string.title_warning))
              .setMessage(context.getResources().getString(R.string.message_cancel_active_downloads))
              .setPositiveButton(R.string.action_continue, (dialog, which) -> {
                // Continue restarts the active downloads, then posts a progress event with -1 and
                // PENDING.
                restartCurrentActiveDownload(context);
                EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
              })
              .setNegativeButton(R.string.response_cancel, (dialog, which) -> switchPreference.setChecked(!switchPreference.isChecked()))
              .setCancelable(false)
              .show();
    }
    return hasActiveDownload;
  }

  @Override
  public void checkDownloadedContentAccess() {
    // With nobody logged in, nothing is checked.
    User user = selvivoApplication.getLoggedInUser();
    if (user != null) {
      downloadManager.checkDownloadedContentAccess(user.getUId());
    }
  }

  @Override
  public void considerResumingDownloads() {
    this.downloadManager.considerResumingDownloads();
  }

  @Override
  public boolean saveOffline(Context context, Lecture lecture) {
    boolean isDownloadInitialized;
    if (selvivoApplication.isConnected()) {
      // The Wi-Fi-only preference defaults to true, so on mobile data the download waits for the
      // user's choice in the dialog. This method returns false even if the dialog later starts the
      // download.
      if (!selvivoApplication.isConnectedThroughWifi() && sharedPreferences.getBoolean("enabled_download_only_on_wifi", true)) {
        isDownloadInitialized = false;
        showMobileNetworkSettingsNotification(context, lecture);
      } else {
        isDownloadInitialized = startDownloadIfSpaceEnough(context, lecture);
      }
    } else {
      isDownloadInitialized = false;
      // With no connection at all, an alert is shown and nothing is queued.
      uiMessagesHandler.setAlert(
              context,
              context.getResources().getString(R.string.app_name),
              context.getResources().getString(R.string.message_download_disabled_no_internet_connection));
    }
    return isDownloadInitialized;
  }

  /**
   * @return true only if a download is restarted.
   */
  private boolean restartCurrentActiveDownload(Context context) {
    List<Lecture> currentDownloading;
    List<Lecture> isPausing;
    boolean hasActiveDownload = false;

    currentDownloading = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
    isPausing = DownloadConsumer.getLecturesByState(DownloadState.PAUSED);

    // Only the first lecture of each state is restarted. Each is cancelled and then goes through
    // the same queue and storage checks as a new download, so it can be refused if the queue is
    // full or space is short.
    if (currentDownloading != null && !currentDownloading.isEmpty()) {
      Lecture downloadingLecture = currentDownloading.get(0);
      downloadManager.cancelDownload(downloadingLecture.getUId());
      startDownloadIfSpaceEnough(context, downloadingLecture);
      hasActiveDownload = true;
    }

    if (isPausing != null && !isPausing.isEmpty()) {
      Lecture pausingLecture = isPausing.get(0);
      downloadManager.cancelDownload(pausingLecture.getUId());
      // For the paused lecture, the manager is also told to stop running before the lecture is
      // queued again.
      downloadManager.stopRunning();
      startDownloadIfSpaceEnough(context, pausingLecture);
      hasActiveDownload = true;
    }

    return hasActiveDownload;
  }

  /**
   * Cancels the download of the lecture files.
   *
   * @param lecture The lecture to be deleted
   */
  public void cancelDownload(Lecture lecture) {
    downloadManager.cancelDownload(lecture.getUId());
  }

  private void showMobileNetworkSettingsNotification(Context context, Lecture lecture) {
    new AlertDialog.Builder(context)
            .setTitle(context.getResources().getString(R.string.title_download_no_wifi_connection))
            .setMessage(context.getResources().getString(R.string.message_download_no_wifi_connection))
            .setPositiveButton(R.string.action_enable, (dialog, which) -> {
              // Choosing enable turns off the Wi-Fi-only preference for all later downloads,
              // restarts any active download and then tries this lecture.
              sharedPreferences.writePreference("enabled_download_only_on_wifi", false);

              restartCurrentActiveDownload(context);
              startDownloadIfSpaceEnough(context, lecture);
              EventBus.getDefault().post(new DownloadProgressEvent(-1, DownloadManagerState.PENDING));
            })
            .setNegativeButton(R.string.response_cancel, (dialog, which) -> {
            })
            .show();
  }

  private void startDownloadFor(Lecture lecture) {
      downloadManager.enqueue(lecture.getUId());
  }

  private Boolean startDownloadIfSpaceEnough(Context context, Lecture lecture) {
    Boolean isDownloadInitialized = false;
    int downloadQueueSize = 0;
    List<Lecture> currentDownloading = DownloadConsumer.getLecturesByState(DownloadState.DOWNLOADING);
    // The Realm instance is closed by try-with-resources before the checks below run.
    try (Realm realm = Realm.getDefaultInstance()) {
      int numQueues = realm.where(DownloadQueue.class).equalTo("completed", false).findAll().size();
      // A running download counts once, however many lectures report DOWNLOADING. Example: 9
      // incomplete queue entries plus a running download gives 10, which is not below the limit,
      // so the lecture is refused with the max-queue alert.
      int numCurrentDownloading = (currentDownloading != null && !currentDownloading.isEmpty()) ? 1 : 0;
      downloadQueueSize = numQueues + numCurrentDownloading;
    }

    if (downloadQueueSize < MAX_DOWNLOAD_QUEUE_SIZE) {
      // Storage is checked only when the queue has room, so a full queue never shows the storage
      // alert.
      if (downloadManager.hasEnoughAvailableDeviceStorage(lecture)) {
        isDownloadInitialized = true;

        startDownloadFor(lecture);
      } else {
        Log.d(LOG_TAG, "No space");
        uiMessagesHandler.setAlert(
          context,
          context.getResources().getString(R.string.message_download_not_possible),
          context.getResources().getString(R.string.message_no_enough_space_on_device));
      }
    } else {
      new UIMessagesHandler()
              .setAlert(context,
                      context.getResources().getString(R.string.message_download_not_possible),
                      context.getResources().getString(R.string.message_max_queue_size));
    }

    // True means the lecture id was handed to the download manager, not that the download
    // finished.
    return isDownloadInitialized;
  }

}
