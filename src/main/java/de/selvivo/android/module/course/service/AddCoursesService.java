/*
 * Builds a JSON body from a list of course uids and posts it on the worker thread. Only the HTTP
 * status code is read; the response body is ignored. The resulting code reaches the listener on
 * the main thread.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.List;

/**
 * Background task that adds courses (their uids) to the user's personal area to try them
 * (POST personal-area/courses/try.json with {"courses": [...]}). The callback gets CONTENT_ACCESSIBLE (added),
 * NO_CONTENT_ACCESSIBLE (refused) or SERVER_INTERNAL_ERROR.
 */
public class AddCoursesService extends AsyncTask<List<String>, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AddCoursesService.class.getSimpleName();
    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public AddCoursesService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @SafeVarargs
    @Override
    protected final ResponseStatusCode doInBackground(List<String>... lists) {
        JsonArray courses = new JsonArray();
        // Only the first list is used and any further lists are ignored. A missing or null list
        // still posts {"courses":[]}. Example: ["a","b"] posts {"courses":["a","b"]}.
        if (lists != null && lists.length > 0 && lists[0] != null) {
            for (String uid : lists[0]) {
                courses.add(uid);
            }
        }
        JsonObject body = new JsonObject();
        body.add("courses", courses);
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_ADD_COURSES_TO_PA), body.toString());
            if (response != null) {
                // Any non-200 code, including 401 or 500, counts as refused. SERVER_INTERNAL_ERROR
                // comes only from a null response or an exception.
                return response.getStatusCode() == 200 ? ResponseStatusCode.CONTENT_ACCESSIBLE : ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return ResponseStatusCode.SERVER_INTERNAL_ERROR;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode code) {
        // Runs on the main thread; a null listener drops the code.
        if (communicationService != null) {
            communicationService.onRequestCompleted(code);
        }
    }
}
