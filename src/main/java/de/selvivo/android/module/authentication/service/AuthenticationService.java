package de.selvivo.android.module.authentication.service;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.RealmConfig;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Posts the login or registration form (email, password, ...) to the given source (login.json,
 * register.json, fb-/google-/xing-connect.json). On success the answered user is stored like on
 * auto-login: its SecurityToken becomes user_uid and names the user's realm, where the user is stored. Otherwise the server's
 * "status" names the ResponseStatusCode and its "message" is kept for the registration alert.
 */
public class AuthenticationService extends AsyncTask<Map<String, Object>, Void, ResponseStatusCode> {

    private static final String LOG_TAG = AuthenticationService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Activity context;
    private final String authenticationSource;
    private final AppSharedPreferences preferences;

    public AuthenticationService(CommunicationService<ResponseStatusCode> communicationService, Activity context,
                                 String authenticationSource, AppSharedPreferences preferences) {
        this.communicationService = communicationService;
        this.context = context;
        this.authenticationSource = authenticationSource;
        this.preferences = preferences;
    }

    @SafeVarargs
    @Override
    protected final ResponseStatusCode doInBackground(Map<String, Object>... params) {
        return authenticate(context, authenticationSource, params[0], preferences);
    }

    /**
     * The request itself, blocking: also used by the coroutine repository (SessionRepository).
     */
    public static ResponseStatusCode authenticate(Context context, String authenticationSource,
                                                  Map<String, Object> params, AppSharedPreferences preferences) {
        RequestResponse response = null;
        try {
            String url = WSConfig.getApiRequestUriForPlatformBy(context, authenticationSource);
            response = HttpConnectionProvider.getInstance().executeHttpPost(url, params);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute POST request to " + authenticationSource, e);
        }
        if (response == null || response.getResult() == null) {
            return ResponseStatusCode.AUTHENTICATION_FAILED;
        }
        try {
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                return storeUser(new Gson().fromJson(response.getResult(), User.class), preferences);
            }
            JsonObject error = new Gson().fromJson(response.getResult(), JsonObject.class);
            if (error != null && error.has("message")) {
                RegisterActivity.registrationErrorMessage = error.get("message").getAsString();
            }
            return error != null && error.has("status")
                    ? ResponseStatusCode.valueOf(error.get("status").getAsString())
                    : ResponseStatusCode.AUTHENTICATION_FAILED;
        } catch (JsonSyntaxException e) {
            Log.e(LOG_TAG, "Can not parse the JSON response", e);
            return ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED;
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Unknown authentication status", e);
            return ResponseStatusCode.AUTHENTICATION_FAILED;
        }
    }

    private static ResponseStatusCode storeUser(User user, AppSharedPreferences preferences) {
        if (user == null || user.getSecurityToken() == null || Long.parseLong(user.getSecurityToken()) <= 0) {
            return ResponseStatusCode.AUTHENTICATION_FAILED;
        }
        preferences.writePreference("user_uid", user.getSecurityToken());
        RealmConfig.setDefaultRealmForUser(user.getSecurityToken());
        // A login stores the answered user (on this device it may be the first), as the SSO login does;
        // auto-login later finds it there and updates it.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(user));
        }
        return ResponseStatusCode.SUCCESSFUL_AUTHENTICATION;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode statusCode) {
        communicationService.onRequestCompleted(statusCode);
    }
}
