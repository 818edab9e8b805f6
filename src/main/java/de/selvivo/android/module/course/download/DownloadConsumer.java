/*
 * Takes the signed-in user's next queued lecture and downloads it with its extras: lecture data,
 * comments, review questions and images, learning materials, notes, subtitles and finally the
 * video through the system DownloadManager. Each step starts a service whose callback starts the
 * next, in the order run, downloadQuestions, downloadDlms, downloadLearnMaterial, downloadVideo,
 * download. The queue entry in progress is kept in nextInQueue for the callbacks, and lecture
 * download state lives in Realm. Progress goes out as DownloadProgressEvent on the default
 * EventBus. After enqueueing, a one-second poll reports percent and toggles between DOWNLOADING
 * and PAUSED. Stopping, cancelling and resuming are left to the listener from setDownloadManager.
 */
package de.selvivo.android.module.course.download;

import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.DownloadQueue;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Media;
import de.selvivo.android.model.Question;
import de.selvivo.android.model.User;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.module.lecture.download.DownloadProgressEvent;
import de.selvivo.android.module.lecture.service.DownloadDmlsService;
import de.selvivo.android.module.lecture.service.LectureCommentsService;
import de.selvivo.android.module.lecture.service.LectureDlmsService;
import de.selvivo.android.module.lecture.service.LectureNotesService;
import de.selvivo.android.module.lecture.service.LectureQuestionsService;
import de.selvivo.android.module.lecture.service.LectureService;
import de.selvivo.android.module.lecture.service.LectureSubtitlesService;
import de.selvivo.android.module.medicalcourse.service.TopicReviewsService;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public class DownloadConsumer implements Runnable{

    protected static final String LOG_TAG = "DownloadConsumer";
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    SelvivoApplication application;
    /**
     * System download service. The video is enqueued on it, and the same instance is queried by
     * download id on each poll.
     */
    @Inject
    DownloadManager manager;
    @Inject
    UserRepository userRepository;
    /**
     * Receives stop, cancel and resume calls and supplies the thread pool for material files. The
     * callbacks use it without a null check, so setDownloadManager must be called before run().
     */
    IdownloadManagerListener downloadManager;
    private LectureService lectureService;
    private LectureQuestionsService lectureQuestionsService;
    /**
     * Queue entry chosen by run(). Later callbacks read its ids, so it must stay set until the
     * video has been enqueued.
     */
    private DownloadQueue nextInQueue;
    private LectureSubtitlesService lectureSubtitleService;
    private LectureNotesService lectureNotesService;
    private LectureDlmsService lectureDlmsService;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Keeps a paused download from marking the lecture PAUSED and posting a PAUSED event on every
     * one-second poll. It is cleared when the download runs again.
     */
    private boolean isSentPausedEvent;

    @Inject
    public DownloadConsumer(){

    }



    /**
     * Builds and enqueues the DownloadManager request for the lecture's media file. It returns the
     * download id, or 0 when nothing was enqueued: a missing media URL, a disabled download
     * provider, or an exception while building the request.
     */
    private Long download(Lecture lecture, String lectureId) {

        // Stays 0 unless enqueue succeeds, and the caller reads 0 as failure. The Wi-Fi-only
        // preference defaults to true, so downloads use Wi-Fi only unless the user turns it off;
        // then Wi-Fi or mobile is allowed.
        Long id = 0L;

        // set download by wifi or not
        int allowedNetworkTypes = appSharedPreferences.getBoolean("enabled_download_only_on_wifi",
                true) ? DownloadManager.Request.NETWORK_WIFI : DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE;

        // Picks the lecture media that matches the stored video quality preference. A null media,
        // or a media without a file URL, falls through to the Crashlytics report below.
        Media media = lecture.getDefaultMedia(appSharedPreferences.getVideoDownloadQuality());
        if(media != null && media.getFile() != null) {
            try {
                Uri uri = Uri.parse(media.getFile());
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(allowedNetworkTypes);
                request.setAllowedOverRoaming(false);
                request.setTitle(application.getResources().getString(R.string.app_name));

                // The system notification stays visible while the download runs and after it
                // completes.
                request.setDescription(lecture.getTitle()).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // set destination
                if (FileUtils.isExternalStorageWritable()) {
                    // Relative folder "selvivo-final-downloads/<user uid>/<lecture uid>", e.g.
                    // "selvivo-final-downloads/7/42". Question images use the same folder, so
                    // they sit beside the video.
                    String destinationFile = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, (User.currentUser() != null ? User.currentUser().getUId() : ""), File.separator, lecture.getUId());
                    Log.d(LOG_TAG, "Path:" + destinationFile + "-Local file" + lecture.getLocalFileName());
                    // The folder is saved to the lecture's localFileName in Realm before
                    // enqueueing, so it is stored even if enqueueing later fails.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(realm1 -> {
                            lecture.setLocalFileName(destinationFile);
                            realm1.copyToRealmOrUpdate(lecture);
                        });
                    }
                    // The folder is passed as the directory type and the normalized title as the
                    // file name, under the app's external files directory. When external storage
                    // is not writable, no destination is set and the system uses its default
                    // location.
                    request.setDestinationInExternalFilesDir(application, destinationFile, lecture.getNormalizedTitle());
                }

                // Enqueues only when the system downloads provider is enabled. Otherwise a
                // DISABLED event is posted and id stays 0.
                if(isDownloadManagerEnabled()) {
                    id = manager.enqueue(request);
                }else{
                    Log.e(LOG_TAG, "Download manager disabled.");
                    sendEvent(0, DownloadManagerState.DISABLED);
                }
                startScheduledExecutor(id);
            }catch (Exception ex){
                // Any failure while parsing the URL, writing to Realm or enqueueing is only
                // logged, leaving id at 0 for the caller.
                Log.e(LOG_TAG, "Can not download", ex);
            }
        }else{
            // A missing media URL is recorded as a non-fatal exception in Crashlytics. No request
            // is built and 0 is returned.
            Throwable throwable = new FailedDownloadException(String.format(Locale.US, "Download failed for user with UId: %s Lecture Title: %s. The media URL is missing.", nextInQueue.getUserId(), lecture.getUidLong()));
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

        return id;
    }

    /**
     * Runs the video download and records the outcome. On success, the lecture in the given Realm
     * gets DOWNLOADING state, its normalized title and the new download id, and the queue entry is
     * marked done. On failure, the lecture is cancelled and the listener stops and reconsiders
     * resuming.
     */
    private void download(String lectureId, Realm realm, Lecture lecture) {
        // start downloading
        Log.d("http", "Start downloading video "+ lectureId);

        Long downloadId = download(lecture, lectureId);
        if(downloadId != 0L) {
            realm.executeTransaction(realm1 -> {

                // The lecture is looked up again by id in the given Realm, and the changes are
                // written to that object.
                Lecture downloadLecture = Lecture.getLecture(realm, lectureId);
                downloadLecture.saveDownloadState(DownloadState.DOWNLOADING);
                downloadLecture.setNormalizedTitle(lecture.getNormalizedTitle());
                downloadLecture.setLastDownloadId(downloadId);

            });
            sendEvent(0, DownloadManagerState.DOWNLOADING);
            // The queue entry counts as completed once the system has the video, not when the file
            // finishes.
            DownloadQueue.setCompletedDownload(nextInQueue.getUId());
        }else{
            // Failure order: cancel this lecture, post SERVER_NOT_ACCESSIBLE, stop the runner,
            // then let the listener consider resuming.
            downloadManager.cancelDownload(lecture.getUId());
            sendEvent(0, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
            downloadManager.stopRunning();
            downloadManager.considerResumingDownloads();
        }
    }

    /**
     * Fetches the lecture's learning material list and continues in its callback. With
     * completeDownload true (the no-content case from run), materials are still fetched, but the
     * video is skipped. The lecture is then marked COMPLETED and the runner stopped right after
     * the material downloads are started.
     */
    private void downloadDlms(Lecture lecture, boolean completeDownload) {
        final String lectureId = lecture.getUId();
        lectureDlmsService = new LectureDlmsService(o -> {
            // completeDownload is passed as onlyDlms, which keeps downloadLearnMaterial from
            // starting the video.
            downloadLearnMaterial(nextInQueue.getUId(), completeDownload);
            if(completeDownload) {
                //update lecture download state to complete
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(realm1 -> {
                        Lecture completedLecture = Lecture.getLecture(realm1, lectureId);
                        // COMPLETED is saved without waiting for the material files; their
                        // downloads have only been started by this point.
                        completedLecture.saveDownloadState(DownloadState.COMPLETED);
                        realm1.copyToRealmOrUpdate(completedLecture);
                    });
                }
                downloadManager.stopRunning();
                downloadManager.considerResumingDownloads();
            }

        }, application);
        lectureDlmsService.execute(lecture.getUId());
    }

    /**
     * Lecture is PREPARING while materials download. The video is started only from the callback
     * of the last entry with a URL, however the other callbacks are ordered. If no entry has a URL,
     * the video starts at once.
     */
    private void downloadLearnMaterial(String lectureId, boolean onlyDlms) {
        // Set when at least one material has a URL. In that case the video is left to the callback
        // of the last such material.
        boolean firingDml = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);
            List<LearnMaterial> learnMaterials = lecture.getLearnMaterials();
            if (learnMaterials != null && !learnMaterials.isEmpty()) {
                // PREPARING is posted and stored only when the lecture has materials.
                sendEvent(0, DownloadManagerState.PREPARING);
                realm.executeTransaction(realm1 -> lecture.saveDownloadState(DownloadState.PREPARING));
                // Finds the last material with a non-empty URL. For materials A (URL), B (no URL)
                // and C (URL) this is 2, so A and C both start a download, but only C's callback
                // starts the video.
                int lastUrlIndex = -1;
                for (int i = 0; i < learnMaterials.size(); i++) {
                    if (learnMaterials.get(i).getDownloadUrl() != null && !learnMaterials.get(i).getDownloadUrl().isEmpty()) {
                        lastUrlIndex = i;
                    }
                }
                final int lastIndex = lastUrlIndex;
                for (int i = 0; i < learnMaterials.size(); i++) {
                    final int index = i;
                    if (learnMaterials.get(i).getDownloadUrl() != null && !learnMaterials.get(i).getDownloadUrl().isEmpty()) {
                        firingDml = true;
                        final String name = learnMaterials.get(i).getName();
                        DownloadDmlsService downloadDmlsService = new DownloadDmlsService(localFilePath -> {
                            if (localFilePath != null) {
                                // Each saved file is handed to a FileDownloadConsumer on the
                                // listener's thread pool, with the current user's id or an empty
                                // id when no user is present. A null path skips this step but
                                // still lets the last callback start the video.
                                downloadManager.getThreadPoolExecutor().execute(new FileDownloadConsumer(localFilePath, name, User.currentUser() != null ? User.currentUser().getUId() : "", application));
                            }
                            if (index == lastIndex && !onlyDlms) {
                                sendEvent(0, DownloadManagerState.DOWNLOADING);
                                downloadVideo(lectureId);
                            }

                        }, application);
                        downloadDmlsService.execute(learnMaterials.get(i).getDownloadUrl());
                    }
                }
                // No material had a URL, so no callback will ever start the video; it is started
                // here instead.
                if(!firingDml) {
                    sendEvent(0, DownloadManagerState.DOWNLOADING);
                    if(!onlyDlms) {
                        downloadVideo(lectureId);
                    }
                }
            } else {
                // A null or empty material list skips PREPARING and goes straight to the video.
                if(!onlyDlms) {
                    downloadVideo(lectureId);
                }
            }
        }
    }

    /**
     * Starts the question branch of the chain. Review data for the queue entry is requested
     * without a callback. Then the lecture's quiz questions with status "all" are fetched, and
     * their callback continues with question images and downloadDlms.
     */
    private void downloadQuestions(Lecture lecture, boolean completeDownload) {
        //Fire Question service
        new TopicReviewsService(null, application, "lecture").execute(nextInQueue.getUidLong());

        // Download Questions first
        final String url = WSConfig.getQuizQuestionsByStatusUri(application, "lecture", lecture.getUidLong(), "all");
        final String lectureId = lecture.getUId();
        lectureQuestionsService = new LectureQuestionsService(listOfQuestions -> {
            // When the question list is null or nextInQueue has been cleared, nothing further is
            // started: no images, no materials, no video and no listener call.
            if (listOfQuestions != null) {
                if (nextInQueue != null) {
                    downloadQuestions(listOfQuestions, nextInQueue.getUId());
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The lecture is looked up again by id in a Realm that is opened and
                        // closed within this callback.
                        downloadDlms(Lecture.getLecture(realm, lectureId), completeDownload);
                    }
                }
            }
        }, application, lecture.getUId(), url, false);
        lectureQuestionsService.execute();
    }

    // download the images of all questions of the lecture
    private void downloadQuestions(List<Question> listOfQuestions, String lectureId) {
        // Questions without an image are skipped, and nothing is downloaded when the lecture is
        // not in Realm. Images go to the same per-user, per-lecture folder as the video, with a
        // file name built from the question id and the image URL.
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);
            for (Question question : listOfQuestions) {
                if (question.getImage() == null) {
                    continue;
                }
                if (lecture != null) {
                    String destinationFile = String.format(Locale.US, "%s%s%s%s%s", "selvivo-final-downloads", File.separator, (User.currentUser() != null ? User.currentUser().getUId() : ""), File.separator, lecture.getUId());
                    String fileName = FileUtils.getImageFileName(String.valueOf(question.getQuestionId()), question.getImage());
                    ImageDownloader imageDownloader = new ImageDownloader(question.getImage(), destinationFile, fileName, application);
                    imageDownloader.execute();
                }
            }
        }
    }

    /**
     * Starts lecture notes without waiting for them, then the subtitles. The video itself is
     * enqueued only from the callback of the last caption, or at once when the lecture has no
     * captions.
     */
    private void downloadVideo(String lectureId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Lecture lecture = Lecture.getLecture(realm, lectureId);
            // Lecture notes
            lectureNotesService = new LectureNotesService(null, application);
            lectureNotesService.execute(lecture.getUId());

            // subtitles
            User user = userRepository.requireUserOrForceLogout();
            if (lecture.getCaptions() != null && !lecture.getCaptions().isEmpty()) {
                for (int i = 0; i < lecture.getCaptions().size(); i++) {
                    final int index = i;
                    // Each callback opens its own Realm, stores the local URI on its caption by
                    // index and saves that caption.
                    LectureSubtitlesService subtitlesService = new LectureSubtitlesService(localUri -> {
                        try (Realm callbackRealm = Realm.getDefaultInstance()) {
                            Lecture callbackLecture = Lecture.getLecture(callbackRealm, lectureId);
                            callbackRealm.executeTransaction(realm2 -> {
                                callbackLecture.getCaptions().get(index).setLocalUri(localUri);
                                realm2.copyToRealmOrUpdate(callbackLecture.getCaptions().get(index));
                            });
                            // Only the callback of the last caption starts the video. With three
                            // captions, index 2 does, and the others just store their URI. The
                            // Realm passed on is this callback's own.
                            if (index == callbackLecture.getCaptions().size() - 1) {
                                download(lectureId, callbackRealm, callbackLecture);
                            }
                        }
                    }, application, user.getUId(), lecture.getUId(), lecture.getCaptions().get(i).getLanguageCode());
                    subtitlesService.execute(lecture.getCaptions().get(i).getUrl());
                }
            } else {
                // With no captions, the video starts using the outer Realm and lecture.
                download(lectureId, realm, lecture);
            }
        }
    }

    /**
     * Returns the first lecture whose stored state code equals the given state, or null when none
     * has it.
     */
    public static Lecture getLectureByState(DownloadState downloadState) {
        RealmQuery<Lecture> realmQuery = Realm.getDefaultInstance().where(Lecture.class);
        realmQuery.equalTo("downloadState", downloadState.getDownloadStateCode());
        return realmQuery.findFirst();
    }

    /**
     * Returns every lecture with the given state code, or an empty result when none match.
     */
    public static List<Lecture> getLecturesByState(DownloadState downloadState) {
        RealmQuery<Lecture> realmQuery = Realm.getDefaultInstance().where(Lecture.class);
        realmQuery.equalTo("downloadState", downloadState.getDownloadStateCode());
        return realmQuery.findAll();
    }


    /**
     * State-only events pass 0 as the percent; only the poll passes a measured percent.
     */
    private void sendEvent(int percentProgress, DownloadManagerState downloadManagerState) {
        EventBus.getDefault().post(new DownloadProgressEvent(percentProgress, downloadManagerState));
    }

    /**
     * Check download status
     * @param lastDownloadId
     */
    private void updateUserInterface(long lastDownloadId) {

        // Runs on each tick of the scheduled poll. It reads the download's byte counts and status
        // by id. Running and paused downloads post a DOWNLOADING event with their percent, and the
        // lecture's stored state follows the system status between DOWNLOADING and PAUSED.
        DownloadManager.Query q = new DownloadManager.Query();
        q.setFilterById(lastDownloadId);
        Cursor c = null;


        try {
            c = manager.query(q);
            c.moveToFirst();

            int bytesDownloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytesTotal = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

            // Failed and successful downloads post nothing from here.
            if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_SUCCESSFUL) {

            }else {
                // Multiplying by 100L keeps the product in long. For 30,000,000 of 120,000,000
                // bytes, 3,000,000,000 / 120,000,000 gives 25, whereas 30,000,000 * 100 would
                // overflow int.
                int percentProgress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                sendEvent(percentProgress, DownloadManagerState.DOWNLOADING);
                // A pause is handled once: the DOWNLOADING lecture becomes PAUSED and a PAUSED
                // event follows. If no lecture is DOWNLOADING, the flag is cleared so the next
                // tick tries again.
                if (status == DownloadManager.STATUS_PAUSED) {
                    if(!isSentPausedEvent) {
                        isSentPausedEvent = true;
                        //Pause the current download
                        Lecture lecture = getLectureByState(DownloadState.DOWNLOADING);
                        if (lecture != null) {
                            try (Realm realm = Realm.getDefaultInstance()) {
                                realm.executeTransaction(realm1 -> {
                                    lecture.saveDownloadState(DownloadState.PAUSED);
                                    realm1.copyToRealmOrUpdate(lecture);
                                });

                            }
                            sendEvent(percentProgress, DownloadManagerState.PAUSED);
                        } else {
                            isSentPausedEvent = false;
                        }
                    }
                } else if (status == DownloadManager.STATUS_RUNNING) {
                    // Once the system reports the download as running, the flag is cleared so a
                    // later pause is reported again, and a lecture left PAUSED returns to
                    // DOWNLOADING.
                    isSentPausedEvent = false;
                    // Resume a lecture that was marked as paused.
                    Lecture lecture = getLectureByState(DownloadState.PAUSED);
                    if (lecture != null) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(realm1 -> {
                                lecture.saveDownloadState(DownloadState.DOWNLOADING);
                                realm1.copyToRealmOrUpdate(lecture);
                            });
                        }
                    }
                }
            }



        } finally {
            // The cursor is closed even when reading a column throws.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Callers get null instead of the system service while the downloads provider is disabled.
     */
    public DownloadManager getDownloadManager() {
        return isDownloadManagerEnabled() ? manager : null;
    }

    /**
     * Looks up the system downloads provider package. A missing package is logged and counts as
     * disabled; otherwise the package's enabled flag decides. The result gates both enqueueing and
     * polling.
     */
    public boolean isDownloadManagerEnabled() {
        ApplicationInfo ai;
        try {
            ai = application.getPackageManager().getApplicationInfo("com.android.providers.downloads", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "", e);
            ai = null;
        }

        return ai != null && ai.enabled;
    }

    /**
     * Picks the signed-in user's next queue entry and fetches its lecture. The callback then
     * chooses between the content path, the no-access path and giving up. Without a user or a
     * queued entry nothing happens, and the listener is not called.
     */
    @Override
    public void run() {
        User user = userRepository.requireUserOrForceLogout();
        if(user == null) {
            return;
        }
        nextInQueue = DownloadQueue.getNextInQueue("userId", user.getUId());

        if (nextInQueue != null) {
            Log.d(LOG_TAG, "Run download for "+nextInQueue.getId()+"-QueueId:"+ nextInQueue.getUId()+"- NormalizedTitle:"+nextInQueue.getNormalizedTitle());

            lectureService = new LectureService(lecture -> {
                try {

                    if (lecture != null && lecture.getRequestStatusCode() != null) {
                        // A null current queue ends the callback with no listener call.
                        if (DownloadQueue.getCurrentQueue() != null) {
                            try (Realm realm = Realm.getDefaultInstance()) {
                                switch (lecture.getRequestStatusCode()) {
                                    case CONTENT_ACCESSIBLE:
                                        // Brings this Realm up to the latest committed data before
                                        // reading the lecture by the queue entry's id.
                                        realm.refresh();
                                        Lecture lectureObject = Lecture.getLecture(realm, nextInQueue.getUId());
                                        // Lectures with content get their comments fetched without
                                        // waiting, then continue with completeDownload false,
                                        // which leads to the video. Lectures without content are
                                        // marked DOWNLOADING and continue with completeDownload
                                        // true, which downloads only the materials and then marks
                                        // the lecture COMPLETED.
                                        if (lectureObject.hasContent()) {
                                            //Download comments then continue
                                            LectureCommentsService lectureCommentsService = new LectureCommentsService(o -> { }, application);
                                            lectureCommentsService.execute(lectureObject.getUId());

                                            downloadQuestions(lectureObject, false);
                                        } else {
                                            realm.executeTransaction(r -> lectureObject.saveDownloadState(DownloadState.DOWNLOADING));
                                            downloadQuestions(lectureObject, true);
                                        }
                                        break;
                                    // No access: report it, stop the runner, cancel this lecture
                                    // and let the listener consider resuming.
                                    case NO_CONTENT_ACCESSIBLE:
                                        // Send event to the manager
                                        sendEvent(0, DownloadManagerState.SERVER_NOT_ACCESSIBLE);
                                        downloadManager.stopRunning();

                                        Lecture lectureObj = Lecture.getLecture(realm, nextInQueue.getUId());
                                        downloadManager.cancelDownload(lectureObj.getUId());
                                        downloadManager.considerResumingDownloads();
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    } else {
                        // A null lecture or a missing status code ends this run and hands the
                        // resume decision to the listener.
                        downloadManager.stopRunning();
                        downloadManager.considerResumingDownloads();
                    }
                } catch (Exception ex) {
                    // Any exception in the callback marks the current queue entry completed,
                    // cancels its lecture and stops the runner. Unlike the other exits,
                    // considerResumingDownloads is not called here.
                    Log.d(LOG_TAG, "Can not process the lecture service data:" + ex.getMessage(), ex);
                    nextInQueue = DownloadQueue.getCurrentQueue();
                    DownloadQueue.setCompletedDownload(nextInQueue.getUId());
                    //Cancel the download

                    try (Realm realm = Realm.getDefaultInstance()) {

                        Lecture lectureObj = Lecture.getLecture(realm, nextInQueue.getUId());
                        downloadManager.cancelDownload(lectureObj.getUId());

                    }
                    downloadManager.stopRunning();
                }
            },  application, false);
            // The lecture is requested by the queue entry's numeric id.
            lectureService.execute(nextInQueue.getUidLong());
        }
    }

    /**
     * Must be called before run(), because every callback path uses the listener without checking
     * it.
     */
    public void setDownloadManager(IdownloadManagerListener downloadManager) {
        this.downloadManager = downloadManager;
    }

    public void startScheduledExecutor(long id) {
        // Each call makes a new single-thread executor and stores it in the field. It polls every
        // second, starting immediately, and each tick does nothing while the downloads provider is
        // disabled.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

                scheduledExecutorService.scheduleAtFixedRate(() -> {
                    if(isDownloadManagerEnabled()) {
                        updateUserInterface(id);
                    }
                }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * shutdown stops further polling ticks. The lecture, question, notes and material-list
     * services held in fields are then cancelled with true. Services created as locals, such as
     * the subtitle, material-file and image downloads, are not reached from here.
     */
    public void stopScheduledExecutorService() {
        if(scheduledExecutorService != null) {
            Log.d(LOG_TAG,"Stop Scheduled executor");
            scheduledExecutorService.shutdown();
        }
       if(lectureService != null) {
           lectureService.cancel(true);
       }
        if(lectureQuestionsService != null) {
            lectureQuestionsService.cancel(true);
        }
        if(lectureNotesService != null) {
            lectureNotesService.cancel(true);
        }
        if(lectureDlmsService != null) {
            lectureDlmsService.cancel(true);
        }
    }


}
