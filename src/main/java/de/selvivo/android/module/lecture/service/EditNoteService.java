/*
 * Sends a note's new text to the server and hands the outcome to the caller's CommunicationService
 * on the main thread. Only the content is posted, to the note's uid path. On 200 the whole
 * response body is parsed as a Note, without unwrapping a "note" object as note creation does.
 * Nothing is stored locally.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.lecture.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.json.JSONObject;

public class EditNoteService extends AsyncTask<Note, Void, Note> {

    private static final String LOG_TAG = EditNoteService.class.getSimpleName();

    private final CommunicationService<Note> communicationService;
    private final Context context;

    public EditNoteService(CommunicationService<Note> callerEditNoteService,
                           Context context){
        this.communicationService = callerEditNoteService;
        this.context = context;
    }

    @Override
    protected Note doInBackground(Note... params) {
        RequestResponse response = null;

        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }

        // Placeholder returned when the request fails or when the status is not 200.
        Note note = new Note(ResponseStatusCode.CONTENT_NOT_UPDATED);


        try {
            // An empty params array throws here; the exception is only logged and response stays
            // null.
            Note noteToEdit = params[0];
            JSONObject noteContentJson = new JSONObject();
            // The body carries only the content, for example {"content":"new text"}.
            noteContentJson.put("content", noteToEdit.getContent());

            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("notes/%s", noteToEdit.getUId()));
            response = HttpConnectionProvider.getInstance()
                    .executeHttpPost( requestUrl, noteContentJson.toString());

        } catch (Exception exception){
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }

        if (response != null){
            String noteJsonAsString = response.getResult();
            Log.d(LOG_TAG, "result:" + noteJsonAsString);

            switch (response.getStatusCode()) {
                case 200:
                    Gson gson = new Gson();
                    // Gson maps the reply's top-level JSON straight onto Note, and that result
                    // replaces the placeholder.
                    note = gson.fromJson(noteJsonAsString, Note.class);
                    note.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error while requesting the add " +
                            "course for testing service.");
                    note.setRequestStatusCode(ResponseStatusCode.SERVER_INTERNAL_ERROR);
                    break;
                // Any status other than 200 and 500, for example 403 or 404, reports
                // CONTENT_NOT_UPDATED.
                default:
                    note.setRequestStatusCode(ResponseStatusCode.CONTENT_NOT_UPDATED);
                    break;
            }
        }


        return note;
    }

    @Override
    protected void onPostExecute(Note editedNote) {
        communicationService.onRequestCompleted(editedNote);
    }
}
