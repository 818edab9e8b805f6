/*
 * Runs one removal request off the main thread and reports a single flag back on the main thread.
 * doInBackground builds the form parameters, posts them to the address WSConfig gives for this
 * context and turns the outcome into true or false. onPostExecute passes that flag on to the
 * callback, if one was given.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Background task that removes a task the user assigned to himself (POST user-assignment/delete,
 * form field "id"). The callback gets true on success, false
 * otherwise; the caller then refreshes the assignments it shows.
 */
public class RemoveSelfAssignmentService extends AsyncTask<Integer, Void, Boolean> {

    private static final String LOG_TAG = RemoveSelfAssignmentService.class.getSimpleName();
    private final CommunicationService<Boolean> communicationService;
    private final Context context;

    public RemoveSelfAssignmentService(CommunicationService<Boolean> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Integer... ids) {
        Map<String, Object> params = new HashMap<>();
        // Only the first id is sent; when the call passes no id at all, or a null array, the value
        // 0 is posted instead.
        params.put("id", ids != null && ids.length > 0 ? ids[0] : 0);
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getRemoveSelfAssignmentUrl(context), params);
            // Only status 200 counts as success: for example 201, 204 or a missing response all
            // give false.
            return response != null && response.getStatusCode() == 200;
        } catch (Exception e) {
            // Any failure, such as a network error, is logged and turned into false, so the
            // callback is still called once.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean removed) {
        // The callback may be null; the result is then simply dropped.
        if (communicationService != null) {
            communicationService.onRequestCompleted(removed);
        }
    }
}
