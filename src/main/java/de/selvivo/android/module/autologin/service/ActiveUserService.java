/*
 * Runs the auto-login request on a background thread and turns the HTTP outcome into a
 * ResponseStatusCode. doInBackground fetches the platform auto-login URL and parses a successful
 * body into a User with Gson. For a positive numeric security token it stores that token as
 * user_uid, switches the default Realm to it and saves the user. onPostExecute passes the status
 * to the CommunicationService given to the constructor, which in AutoLoginActivity is the activity
 * itself.
 */
package de.selvivo.android.module.autologin.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

import javax.inject.Inject;

/**
 * Service to perform request to retrieve the user's details.
 */
public class ActiveUserService extends AsyncTask<Void, Integer, ResponseStatusCode> {

    private static final String LOG_TAG = ActiveUserService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<ResponseStatusCode> communicationService;

    @Inject
    AppSharedPreferences preferences;


    /**
     * Injection runs inside the constructor through the application component, so preferences is
     * set before execute can be called.
     */
    public ActiveUserService(CommunicationService<ResponseStatusCode> communicationService,
                             final Activity context) {

        this.context = context;
        this.communicationService = communicationService;

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }


    @Override
    protected ResponseStatusCode doInBackground(Void... voids) {
        RequestResponse response = null;

        try {
            String autoLoginRequestUrl = WSConfig.getApiRequestUriForPlatformBy(this.context, WSConfig.getAutoLoginUrl());
            response = HttpConnectionProvider.getInstance().executeHttpGet(autoLoginRequestUrl);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute GET request for user login", e);
        }

        // This is the default outcome: a thrown request, a null response, a non-200 code or a null
        // token all leave AUTHENTICATION_FAILED.
        ResponseStatusCode status = ResponseStatusCode.AUTHENTICATION_FAILED;

        if (response != null) {

            // Only a 200 response yields a body; any other code is logged below and keeps the
            // failure status.
            String responseResult = response.getStatusCode() == HttpURLConnection.HTTP_OK ? response.getResult() : null;

            if (responseResult != null) {
                try {
                    User loggedInUser = new Gson().fromJson(responseResult, User.class);

                    if (loggedInUser != null && loggedInUser.getSecurityToken() != null) {

                        boolean isUserUpdated = false;

                        // For example, token "42" parses to 42 > 0 and triggers the uid write, the
                        // Realm switch and the save. A token of "0" or "-1" skips all three and
                        // ends as AUTHENTICATION_FAILED. A non-numeric token throws
                        // NumberFormatException, which is caught below with the failure status
                        // kept.
                        if (Long.parseLong(loggedInUser.getSecurityToken()) > 0) {
                            Log.d("http", "Set default realm on Auto login service");
                            preferences.writePreference("user_uid", loggedInUser.getSecurityToken());
                            RealmConfig.setDefaultRealmForUser(loggedInUser.getSecurityToken());
                            isUserUpdated = User.update(loggedInUser);
                        }

                        // This is reached only when the token parsed as a number, positive or not,
                        // and resets the warning-dismissed state for this user.
                        preferences.pleaseLoginWarningDismissed(loggedInUser.getUId(), false);

                        // Success needs both a positive token and User.update returning true.
                        status = Long.parseLong(loggedInUser.getSecurityToken()) > 0 && isUserUpdated ? ResponseStatusCode.AUTO_LOGIN_SUCCESS : ResponseStatusCode.AUTHENTICATION_FAILED;
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is reported as a server block, which AutoLoginActivity shows
                    // as the blocker toast.
                    status = ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
                    Log.e(LOG_TAG, "Can not parse the JSON response", e);
                } catch (NumberFormatException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response", e);
                }
            } else {
                Log.e("LOG", "Server unavailable. Response: " + response.getStatusCode());
            }
        }

        return status;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode statusCode) {
        communicationService.onRequestCompleted(statusCode);
    }

}
