/*
 * Sends one form POST built from up to two string arguments and reduces the outcome to a status
 * code on the main thread. Only the HTTP code is read; the body is ignored.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Background task that switches the user's curriculum (POST user-med-topic.json, form field
 * "product_id", and "user_type_id" when a second argument is given). The callback gets
 * CONTENT_UPDATED, CONTENT_NOT_UPDATED (refused) or SERVER_INTERNAL_ERROR.
 */
public class SwitchCurriculumService extends AsyncTask<String, Void, ResponseStatusCode> {

    private static final String LOG_TAG = SwitchCurriculumService.class.getSimpleName();
    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public SwitchCurriculumService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... args) {
        Map<String, Object> params = new HashMap<>();
        // product_id is always sent, as an empty string when no arguments are given. user_type_id
        // is added only with a second argument, and further arguments are ignored. Example:
        // ("p1","t1") sends product_id=p1 and user_type_id=t1.
        params.put("product_id", args != null && args.length > 0 ? args[0] : "");
        if (args != null && args.length > 1) {
            params.put("user_type_id", args[1]);
        }
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_MEDICINE_TOPIC), params);
            if (response != null) {
                // Any non-200 code counts as CONTENT_NOT_UPDATED. SERVER_INTERNAL_ERROR comes only
                // from a null response or an exception.
                return response.getStatusCode() == 200 ? ResponseStatusCode.CONTENT_UPDATED : ResponseStatusCode.CONTENT_NOT_UPDATED;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return ResponseStatusCode.SERVER_INTERNAL_ERROR;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode code) {
        // Runs on the main thread; with no listener the code is dropped after the POST has already
        // been made.
        if (communicationService != null) {
            communicationService.onRequestCompleted(code);
        }
    }
}
