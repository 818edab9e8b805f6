/*
 * Runs the notes request on a background thread: the lecture id becomes the request path, a 200
 * response's "notes" array is parsed with Gson, and the parsed list is written to the store for
 * that lecture. The callback is then run on the main thread with no result.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Background task that loads the user's notes of one lecture (GET lectures/{uid}/notes) and
 * replaces the stored notes of the lecture with them; the callback runs when done.
 */
public class LectureNotesService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureNotesService.class.getSimpleName();
    private final CommunicationService<Void> communicationService;
    private final Context context;

    public LectureNotesService(CommunicationService<Void> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... args) {
        // With no argument the id is empty.
        String lectureId = args != null && args.length > 0 ? args[0] : "";
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_LECTURE_NOTES, lectureId)));
            // Only a 200 response with a body is parsed; any other response leaves the stored
            // notes untouched.
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                // A body without a "notes" key stores nothing.
                if (json.has("notes")) {
                    List<Note> notes = new Gson().fromJson(json.get("notes").toString(), new TypeToken<List<Note>>() {}.getType());
                    if (notes != null) {
                        Note.insertOrReplace(notes, lectureId);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in the request, parsing or storing is only logged; the callback still
            // runs.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The value is always null, so the callback cannot tell success from failure; it only
        // learns the task finished.
        if (communicationService != null) {
            communicationService.onRequestCompleted(aVoid);
        }
    }
}
