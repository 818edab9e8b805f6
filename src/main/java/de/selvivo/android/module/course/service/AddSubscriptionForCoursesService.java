/*
 * Posts an empty form to a path built from one title and reduces the result to a Boolean on the
 * main thread. Network and formatting errors are logged and turned into false instead of being
 * thrown, so the listener never sees an exception.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.HashMap;
import java.util.Locale;

/**
 * Background task that adds the courses of a subscription (by its normalized title) to the user's
 * personal area to try them (POST personal-area/try/subscription/{title}.json). The callback gets
 * true when the server took it.
 */
public class AddSubscriptionForCoursesService extends AsyncTask<String, Void, Boolean> {

    private static final String LOG_TAG = AddSubscriptionForCoursesService.class.getSimpleName();
    private final CommunicationService<Boolean> communicationService;
    private final Context context;

    public AddSubscriptionForCoursesService(CommunicationService<Boolean> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... titles) {
        // Only the first argument is used; with none, an empty string is formatted into the path.
        // Locale.US stops String.format from applying device-locale rules to the path.
        String title = titles != null && titles.length > 0 ? titles[0] : "";
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_TRY_SUBSCRIPTION, title)),
                    new HashMap<>());
            // Only exactly 200 counts: a 201 or 204 still yields false, as does a null response.
            return response != null && response.getStatusCode() == 200;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean subscribed) {
        // With no listener the result is dropped after the POST has already been made.
        if (communicationService != null) {
            communicationService.onRequestCompleted(subscribed);
        }
    }
}
