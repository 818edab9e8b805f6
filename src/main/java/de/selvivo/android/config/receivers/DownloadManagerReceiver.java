/*
 * Handles the system's download-complete broadcast. It finds the lecture that is downloading, or
 * else one that is paused, and asks the DownloadManager for that lecture's last download. A failed
 * or missing download cancels the lecture. A successful one marks it COMPLETED in Realm and, when
 * external storage is not writable, copies the file into the per-user lecture location. Each path
 * that reaches the manager ends with stopRunning followed by considerResumingDownloads.
 */
package de.selvivo.android.config.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.module.lecture.download.DownloadManagerState;
import de.selvivo.android.utils.FileUtils;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DownloadManagerReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = DownloadManagerReceiver.class.getSimpleName();

    @Inject
    ApplicationDownloadManager downloadManagerApp;

    /**
     * Same value as DownloadManager.ACTION_DOWNLOAD_COMPLETE; broadcasts with any other action
     * fall through and do nothing.
     */
    private final String ACTION_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE";

    @Override
    public void onReceive( Context context, Intent intent ) {
        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        // Injection runs on every broadcast, before downloadManagerApp is read below; without it
        // the field stays null.
        application.component().inject(this);

        String action = intent.getAction();

        if ( action.equals( ACTION_DOWNLOAD_COMPLETE ) ) {
            // Posted with an empty title on every completion broadcast, before anything is known
            // about the lecture or the result.
            EventBus.getDefault().post(new DownloadFileProgressEvent("", DownloadManagerState.FINISHED));
            System.gc();
            // A DOWNLOADING lecture takes priority; only if none exists is a PAUSED one used, and
            // with neither the broadcast is ignored.
            Lecture l = DownloadConsumer.getLectureByState( DownloadState.DOWNLOADING );
            if ( l == null ) {
                l = DownloadConsumer.getLectureByState( DownloadState.PAUSED );
            }

            if ( l == null ) { return; }

            Cursor cursor = null;
            // Set only after the COMPLETED state is committed, so the catch block can tell a
            // finished lecture from one that should be cancelled.
            boolean completed = false;
            try {
                DownloadManager.Query query = new DownloadManager.Query();
                // The lookup uses the lecture's own stored download id, not anything carried in
                // the intent.
                query.setFilterById( l.getLastDownloadId() );

                DownloadManager downloadManager = downloadManagerApp.getDownloadManager();
                // With no DownloadManager nothing is queried or cancelled, and the finally block
                // has no cursor to close.
                if ( downloadManager != null ) {
                    cursor = downloadManager.query( query );
                    if ( cursor.moveToFirst() ) {
                        int columnIndex = cursor.getColumnIndex( DownloadManager.COLUMN_STATUS );
                        int status = cursor.getInt( columnIndex );
                        // Only failed and successful statuses are acted on; pending, running or
                        // paused statuses leave the lecture and the manager untouched.
                        switch ( status ) {
                            case DownloadManager.STATUS_FAILED:
                                Log.d( LOG_TAG, "Failed download " + l.getNormalizedTitle() );
                                cancelDownload( downloadManagerApp, l );
                                break;

                            case DownloadManager.STATUS_SUCCESSFUL:
                                try ( Realm realm = Realm.getDefaultInstance() ) {
                                    final Lecture lecture = l;
                                    realm.executeTransaction(bgRealm -> {
                                        lecture.saveDownloadState( DownloadState.COMPLETED );
                                        bgRealm.copyToRealmOrUpdate( lecture );
                                    });
                                }
                                completed = true;

                                Log.d( LOG_TAG, "Download completed for :" + l.getUId() + "UID:" + l.getUId() + " T:" + l.getNormalizedTitle() );

                                // The copy runs while the cursor is still open, because the source
                                // path is read from the cursor's current row.
                                if ( !FileUtils.isExternalStorageWritable() ) {
                                    transferDownloadedFile( context, cursor, l );
                                }

                                Log.d( LOG_TAG, "Stop running download process" );
                                downloadManagerApp.stopRunning();
                                downloadManagerApp.considerResumingDownloads();
                                break;
                        }
                    } else {
                        // No entry found for the last download id
                        cancelDownload( downloadManagerApp, l );
                    }
                }
            }
            catch ( Exception e ) {
                // Any failure here, including a missing cursor column, cancels the lecture's
                // download unless it was already marked completed.
                Log.e( LOG_TAG, "", e );
                if ( completed ) {
                    downloadManagerApp.stopRunning();
                    downloadManagerApp.considerResumingDownloads();
                } else {
                    cancelDownload(downloadManagerApp, l);
                }
            }
            finally {
                if ( cursor != null ) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Does nothing when the manager is null; otherwise it cancels by lecture uid and runs the same
     * stop-and-resume pair as the success path.
     */
    private void cancelDownload( ApplicationDownloadManager downloadManagerApp, Lecture lecture ) {
        if ( downloadManagerApp != null ) {
            downloadManagerApp.cancelDownload( lecture.getUId() );
            downloadManagerApp.stopRunning();
            downloadManagerApp.considerResumingDownloads();
        }
    }

    private void transferDownloadedFile( Context context, Cursor cursor, Lecture lecture ) {
        String uriString = cursor.getString( cursor.getColumnIndex( DownloadManager.COLUMN_LOCAL_FILENAME ) );

        try {
            File lectureFileForCurrentUser = FileUtils.getDownloadedLectureFile( context,
                    User.currentUser() != null ? User.currentUser().getUId() : "", lecture.getUId(), lecture.getUId() );

            FileUtils.copy( new File( uriString ), lectureFileForCurrentUser );
        }
        catch ( IOException exc ) {
            // Copy failures are logged and the lecture's download is cancelled.
            Log.d( LOG_TAG, "Error while transfering downloaded file.", exc );
            // Only the cancel runs here; the caller still follows with stopRunning and
            // considerResumingDownloads, and the lecture has already been saved as COMPLETED.
            downloadManagerApp.cancelDownload( lecture.getUId() );
        }
    }

}
