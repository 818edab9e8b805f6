package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Background task that adds courses (by normalized title) to the user's personal area to try them
 * (POST personal-area/courses/try.json, form field "courses": the titles, comma separated). The callback gets CONTENT_UPDATED,
 * NO_CONTENT_ACCESSIBLE (refused) or SERVER_INTERNAL_ERROR.
 */
public class AddCoursesService extends AsyncTask<String, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AddCoursesService.class.getSimpleName();
    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public AddCoursesService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... titles) {
        Map<String, Object> params = new HashMap<>();
        params.put("courses", titles != null ? TextUtils.join(",", titles) : "");
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_ADD_COURSES_TO_PA), params);
            if (response != null) {
                return response.getStatusCode() == 200 ? ResponseStatusCode.CONTENT_UPDATED : ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return ResponseStatusCode.SERVER_INTERNAL_ERROR;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode code) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(code);
        }
    }
}
