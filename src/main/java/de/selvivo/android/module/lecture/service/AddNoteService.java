/*
 * Posts a new note for a lecture to the server on a worker thread and passes the resulting Note to
 * the caller's CommunicationService on the main thread. The note is serialized with only its
 * @Expose fields and sent to the lecture's notes endpoint. A 200 reply is read from its "note"
 * object into a new Note marked CONTENT_UPDATED. Unlike comment creation, nothing is written to
 * the local database here.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.lecture.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNoteService extends AsyncTask<Note, Void, Note> {

    private static final String LOG_TAG = AddNoteService.class.getSimpleName();

    private final CommunicationService<Note> communicationService;
    private final Context context;

    public AddNoteService(CommunicationService<Note> callerAddNoteService, Context context){
        this.communicationService = callerAddNoteService;
        this.context = context;
    }

    @Override
    protected Note doInBackground(Note... params) {
        // Null when the request could not be built or sent; the method then returns the
        // placeholder note.
        RequestResponse response = null;
        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }
        // Placeholder result, kept when the request fails or when a 200 body can't be parsed.
        Note note = new Note(ResponseStatusCode.CONTENT_NOT_UPDATED);

        try {
            // An empty params array or a note without a lecture throws inside this try and is only
            // logged.
            Note noteToAdd = params[0];
            String uId = noteToAdd.getLecture().getUId();

            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            JSONObject noteObj = new JSONObject(gson.toJson(noteToAdd));

            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("lectures/%s/notes", uId));
            response = HttpConnectionProvider.getInstance()
                    .executeHttpPost(requestUrl, noteObj.toString());
        } catch (Exception exception) {
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }

        if (response!=null){
            String noteJsonAsString = response.getResult();
            switch (response.getStatusCode()) {
                case 200:
                    try {
                        JSONObject jsonObject = new JSONObject(noteJsonAsString);
                        // The server wraps the created note in a "note" object; if that key is
                        // absent, getJSONObject throws JSONException and the placeholder stays the
                        // result.
                        noteJsonAsString = jsonObject.getJSONObject("note").toString();
                        Gson gson = new Gson();
                        note = gson.fromJson(noteJsonAsString, Note.class);
                        note.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "",e);
                    }
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error while requesting the add " +
                            "course for testing service.");
                    note.setRequestStatusCode(ResponseStatusCode.SERVER_INTERNAL_ERROR);
                    break;
                // Every other status, for example 403 or 404, reports CONTENT_NOT_UPDATED.
                default: note.setRequestStatusCode(ResponseStatusCode.CONTENT_NOT_UPDATED);
                    break;
            }
        }

        return note;
    }

    @Override
    protected void onPostExecute(Note addedNote) {
        communicationService.onRequestCompleted(addedNote);
    }
}
