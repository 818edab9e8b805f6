package de.selvivo.android.module.authentication.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

/**
 * Ends the server session (logout.json). The result only says whether the server took it; the
 * caller clears the local state either way.
 */
public class LogoutService extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_TAG = LogoutService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<Boolean> communicationService;
    private final AppSharedPreferences preferences;

    public LogoutService(Context context, CommunicationService<Boolean> communicationService,
                         AppSharedPreferences preferences) {
        this.context = context.getApplicationContext();
        this.communicationService = communicationService;
        this.preferences = preferences;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            String url = WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_LOGOUT_URL);
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(url);
            if (response != null && response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                preferences.writePreference("is_user_autologged_in", false);
                return true;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute logout request", e);
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean loggedOut) {
        communicationService.onRequestCompleted(loggedOut);
    }
}
