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
import java.util.Locale;

/**
 * Background task that adds the courses of a subscription (by normalized title) to the user's
 * personal area to try them (POST personal-area/try/subscription/{title}.json). The callback gets
 * CONTENT_UPDATED, NO_CONTENT_ACCESSIBLE (refused) or SERVER_INTERNAL_ERROR.
 */
public class AddSubscriptionCoursesService extends AsyncTask<String, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AddSubscriptionCoursesService.class.getSimpleName();
    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public AddSubscriptionCoursesService(CommunicationService<ResponseStatusCode> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(String... titles) {
        String title = titles != null && titles.length > 0 ? titles[0] : "";
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_TRY_SUBSCRIPTION, title)),
                    new HashMap<>());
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
