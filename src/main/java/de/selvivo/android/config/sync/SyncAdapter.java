/*
 * Pushes locally changed Realm data to the server whenever the system runs a sync. Learning
 * progress, saved quiz answers, notes and comments are each scanned, and one background operation
 * is started per row that needs it. A static counter tracks operations in flight: each start adds
 * one, and each completion subtracts one, either through a SyncOperationFinished event or through
 * a callback in this class. onPerformSync skips all work unless the counter is zero and a user is
 * logged in. Patient notes use the same counting through repository callbacks.
 */
package de.selvivo.android.config.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.data.patientnotes.PatientNoteData;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.User;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.lecture.service.SaveAnswersService;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.SyncOperationFinished;
import de.selvivo.android.utils.AppExceptionHandler;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sync adapter that pushes unsynchronized local data to the server.
 */

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    /**
     * Content authority for sync requests; CONTENT_URI below is built from it.
     */
    public static final String AUTHORITY = "de.selvivo.android.SelvivoMed.provider";

    public static final String BASE_PATH = "";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");

    private static final String LOG_TAG = SyncAdapter.class.getSimpleName();

    // Number of sync operations still in progress
    private static volatile int stopLight = 0;

    /**
     * Synchronized so that increments from the trigger loops and decrements from callback threads
     * are not lost, while volatile on the field lets onPerformSync read the latest value without
     * the lock. Example: two unsynchronized notes and one learn progress row raise it from 0 to 3,
     * and later syncs do nothing until three decrements arrive.
     */
    private static synchronized void updateStopLight( int delta ) {
        stopLight += delta;
    }

    private Context context;

    @Inject PatientNotesDataSource repository;

    /**
     * Constructor. Installs the crash handler and injects dependencies.
     */
    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        // This replaces the default uncaught-exception handler for every thread in the process,
        // not only the sync thread.
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(context, AutoLoginActivity.class));

        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        // The context's application context must be a SelvivoApplication, or this cast fails.
        application.component().inject( this );
    }

    /**
     * Unsynchronized comments with uid 0 are posted as new, ones flagged for deletion are deleted
     * by server uid, and remaining unsynchronized ones with a uid are sent as edits; each started
     * request adds one to the counter.
     */
    private synchronized void triggerCommentsSync() {
        Log.d( LOG_TAG, "Triggering comments sync" );

        try (Realm realm = Realm.getDefaultInstance()) {
            List<Comment> comments = realm.where( Comment.class ).equalTo( "isSynchronized", false ).findAll();
            Log.d( LOG_TAG, "List of comments size for sync = " + ( comments != null ? "" + comments.size() : "0" ) );

            if ( comments != null && comments.size() > 0 ) {
                for ( Comment comment : comments ) {
                    if (comment.getUid() == 0) {
                        Log.d( LOG_TAG, "Adding comment:" + comment.getContent() );
                        updateStopLight( 1 );
                        // Only fields annotated with @Expose are serialized, and copyFromRealm
                        // gives Gson a detached copy rather than the live Realm object.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        ApiService.startAddCommentAction( context, comment.getId(), gson.toJson( realm.copyFromRealm( comment ) ), comment.getLecture().getUId());
                    }
                    else if ( comment.isForDeletion() ) {
                        Log.d( LOG_TAG, "Deleting comment: " + comment.getContent() );
                        updateStopLight( 1 );
                        ApiService.startDeleteCommentAction( context, comment.getUid() );
                    }
                    else if (!comment.isSynchronized() && comment.getUid() != 0){
                        updateStopLight( 1 );
                        Log.d( LOG_TAG, "Editing comment: " + comment.getContent() );
                        ApiService.startEditCommentAction( context, comment.getId() );
                    }
                }
            }
        }
    }

    private void triggerLearnProgressSync() {
        Log.d( LOG_TAG, "Trigger learning progress sync." );

        try (Realm realm = Realm.getDefaultInstance()) {
            // refresh brings this Realm instance up to date with writes committed from other
            // threads before the query runs.
            realm.refresh();
            // Unlike notes and comments, every LearnProgress row is sent with no synchronization
            // filter, and each adds one to the counter.
            List<LearnProgress> progresses = realm.where( LearnProgress.class ).findAll();
            if ( progresses != null ) {
                if ( !progresses.isEmpty() ) {
                    for ( LearnProgress progress : progresses ) {
                        updateStopLight( 1 );
                        ApiService.startLearnProgressAction( context, progress.getId() );
                    }
                }
            }
        }
    }

    /**
     * Static so it can run with any context and no adapter instance; it shares the same static
     * counter and applies the same add, delete and edit rules as comments.
     */
    public static void triggerNotesSync( final Context context ) {
        Log.d( LOG_TAG, "Triggering notes sync" );
        try (Realm realm = Realm.getDefaultInstance()) {
            List<Note> notes = realm.where( Note.class ).equalTo( "isSynchronized", false ).findAll();
            Log.d( LOG_TAG, "List of notes size for sync = " + ( notes != null ? "" + notes.size() : "0" ) );
            if ( notes != null && notes.size() > 0 ) {
                for ( Note note : notes ) {
                    Log.d( LOG_TAG, "NOTE:" + note.getUid() );
                    if ( note.getUid() == 0 ) {
                        updateStopLight( 1 );
                        Log.d( LOG_TAG, "Adding note: " + note.getContent() );
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        ApiService.startAddNoteAction( context, note.getId(), gson.toJson( realm.copyFromRealm( note ) ), note.getLecture().getUId());
                    }
                    else if ( note.isForDeletion() ) {
                        Log.d( LOG_TAG, "Deleting note: " + note.getContent() );
                        updateStopLight( 1 );
                        ApiService.startDeleteNoteAction( context, note.getUid() );
                    }
                    else if (!note.isSynchronized() && note.getUid() != 0 ){
                        Log.d( LOG_TAG, "Editing note: " + note.getContent() );
                        updateStopLight( 1 );
                        ApiService.startEditNoteAction( context, note.getId() );
                    }
                }
            }
        }
    }

    private void triggerQuizQuestionsAnswersSync() {
        Log.d( LOG_TAG, "Trigger quiz questions answers sync." );
        // Nothing is sent when no user is logged in, even though the Realm is still opened.
        User user = SelvivoApplication.getInstance().getLoggedInUser();

        try (Realm realm = Realm.getDefaultInstance()) {
            if ( user != null ) {
                List<UserQuestionsData> dataList = realm.where( UserQuestionsData.class ).findAll();
                if ( dataList != null && dataList.size() > 0 ) {
                    for ( UserQuestionsData userQuestionsData : dataList ) {
                        String id = userQuestionsData.getId();
                        updateStopLight( 1 );
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // The callback opens its own Realm because the outer one is closed when
                        // the loop's try block ends, and it looks the row up again by id before
                        // deleting it. The row is deleted only when an item comes back, but the
                        // counter is decremented either way.
                        new SaveAnswersService( (AnswerItem item) -> {
                            if ( item != null ) {
                                try (Realm realm1 = Realm.getDefaultInstance()) {
                                    UserQuestionsData itemToRemove = realm1.where( UserQuestionsData.class ).equalTo( "id", id ).findFirst();
                                    if ( itemToRemove != null ) {
                                        realm1.executeTransaction(data -> itemToRemove.deleteFromRealm() );
                                    }
                                }
                            }
                            Log.d( LOG_TAG, "Save answers finished" );
                            updateStopLight( -1 );
                        },
                                this.getContext(),
                                userQuestionsData.isExam() ?
                                        WSConfig.buildServiceURL( "exam/%s/save-answers.json", userQuestionsData.getCourseNormalizedTitle()) : "questions/save-answers.json",
                                gson.toJson( realm.copyFromRealm( userQuestionsData ) ) ).execute();
                    }
                }
            }
        }
    }

    /**
     * Runs the sync when no earlier sync operations are pending and a user is logged in.
     */
    @Override
    public void onPerformSync( Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult ) {
        Log.d( LOG_TAG, " onPerformSync called; stoplight = " + stopLight );

        // Registration lets onSyncOperationFinishedEvent receive events, and the check matters
        // because EventBus rejects registering the same subscriber twice.
        if ( !EventBus.getDefault().isRegistered( this ) ) {
            EventBus.getDefault().register( this );
        }

        if ( stopLight == 0 && SelvivoApplication.getInstance().getLoggedInUser() != null ) {
            // Each trigger adds to the counter before its requests complete, so a sync started
            // while these are running is skipped.
            triggerLearnProgressSync();
            triggerQuizQuestionsAnswersSync();
            triggerNotesSync( context );
            triggerCommentsSync();
        }
    }

    @Subscribe
    public void onSyncOperationFinishedEvent( SyncOperationFinished event ) {
        Log.d( LOG_TAG, "Sync process finished." );
        // Each event stands for one finished operation and removes its increment from the counter.
        updateStopLight( -1 );
    }

    public void triggerPatientNotesSync( final Context context ) {
        Log.d( LOG_TAG, "Triggering patient notes sync" );
        try (Realm realm = Realm.getDefaultInstance()) {
            final List<PatientNoteData> notes = realm.where(PatientNoteData.class).equalTo("isSynchronized", false).findAll();
            Log.d(LOG_TAG, "List of patient notes size for sync = " + (notes != null ? "" + notes.size() : "0"));
            if (notes != null && notes.size() > 0) {
                for (PatientNoteData note : notes) {
                    // The increment comes before the repository call, so even a callback that runs
                    // at once cannot take the count below where it started. Rows with id 0 are
                    // saved as new and the others are edited. Success and failure both decrement,
                    // and only success posts RefreshPatientNotesEvent.
                    updateStopLight( 1 );
                    Log.d(LOG_TAG, "Syncing patient note: " + note.toString());
                    if (note.getId() == 0) {
                        repository.savePatientNote(note,
                                (PatientNoteData data) -> {
                                    updateStopLight( -1 );
                                    EventBus.getDefault().post(new RefreshPatientNotesEvent());
                                    return null;
                                },
                                (Throwable t) -> {
                                    updateStopLight( -1 );
                                    return null;
                                });
                    } else {
                        repository.editPatientNote(note,
                                (PatientNoteData data) -> {
                                    updateStopLight( -1 );
                                    EventBus.getDefault().post(new RefreshPatientNotesEvent());
                                    return null;
                                },
                                (Throwable t) -> {
                                    updateStopLight( -1 );
                                    return null;
                                });
                    }
                }
            }
        }
    }
}
