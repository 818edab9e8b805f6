/*
 * Checks the logged-in user's subscriptions with the web API on a background thread and records in
 * shared preferences whether the user holds one particular subscription. doInBackground performs a
 * GET on "my/subscriptions" and, on status 200, reads active_subscriptions and free_trial_granted
 * from the JSON body. The subscription flag is stored per user under a key built from the user's
 * UId. A granted trial is announced by posting a FreeTrialEvent on the default EventBus.
 * onPostExecute then tells the communication service, if one is set, that the check finished, with
 * no result value.
 */
package de.selvivo.android.module.courselevel.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Service to check for user subscriptions.
 */
public class UserSubscriptionsService extends AsyncTask<Void, Integer, Void> {

    private static final String LOG_TAG = "UserSubscriptionsService";

    CommunicationService<Void> communicationService;

    AppSharedPreferences appSharedPreferences;

    private Context context;

    /**
     * Constructor.
     *
     * @param communicationService the communicationService instance to notify on completion
     */
    public UserSubscriptionsService(CommunicationService<Void> communicationService, final AppSharedPreferences appSharedPreferences, Context context) {
        this.communicationService = communicationService;
        this.appSharedPreferences = appSharedPreferences;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(final Void... params) {
        RequestResponse response = null;

        try {
            String uri = "my/subscriptions";
            String apiRequestUri = WSConfig.getApiRequestUriForPlatformBy(context, uri);
            response = HttpConnectionProvider.getInstance().executeHttpGet(apiRequestUri);
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        // Logs the response object's string form, or "null" when the request failed.
        Log.d(LOG_TAG, ""+response);

        if (response != null) {
            switch (response.getStatusCode()) {
                case 200:

                    String result = response.getResult();
                    if (result != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("active_subscriptions")) {
                                Type listType = new TypeToken<List<String>>() {}.getType();
                                List<String> subscriptions = new Gson().fromJson(json.getString("active_subscriptions"), listType);
                                User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                                // The flag key is the user's UId followed by "_has_subscription",
                                // so UId "u1" gives "u1_has_subscription". The flag is reset to
                                // false first, so an ended subscription clears an earlier true. If
                                // active_subscriptions is absent, the stored flag keeps its old
                                // value.
                                appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"), false);
                                for (String sub: subscriptions) {
                                    // Only an exact, case-sensitive match sets the flag; repeated
                                    // matches just write the same true again.
                                    if (sub.equals("medicine-subscription")) {
                                        appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"), true);
                                    }
                                }
                            }
                            // Only the key's presence is checked, not its value, so even a false
                            // value posts the event. The event is posted from the background
                            // thread.
                            if (json.has("free_trial_granted")) {
                                ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                                EventBus.getDefault().post(new FreeTrialEvent());
                                Log.d(LOG_TAG, "free trial granted event sent");
                            }
                        } catch (JsonSyntaxException ex) {
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", ex);
                        } catch (Exception ex) {
                            // Other errors, such as a body that is not a JSON object, are reported
                            // only to Crashlytics, with the raw body in the message.
                            Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", result), ex));
                        }
                        // This break sits inside the null check, so a 200 with a null body falls
                        // into the default branch and is logged as an authentication failure.
                        break;
                    }

                default:
                    Log.e(LOG_TAG, "No authentication: " + response.getResult());
                    break;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(final Void result) {
        // If no callback is set, completion is not reported.
        if (this.communicationService != null) {
            this.communicationService.onRequestCompleted(result);
        }
    }
}
