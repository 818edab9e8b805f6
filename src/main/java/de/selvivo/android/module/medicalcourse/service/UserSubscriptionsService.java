/*
 * Fetches the user's subscriptions from the platform API on a background thread and mirrors them
 * into preferences. doInBackground sends a GET for "my/subscriptions". On HTTP 200 it parses the
 * JSON body, rewrites the per-user has_subscription flag from the active_subscriptions list, and
 * posts a FreeTrialEvent when free_trial_granted is present. onPostExecute then notifies the
 * optional CommunicationService on the UI thread. The task always produces null, so that callback
 * only signals that the work has ended.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import java.net.HttpURLConnection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Each instance can run once, as with any AsyncTask, and needs a Context whose application object
 * is a SelvivoApplication, because the logged-in user is read through that cast.
 */
@Deprecated
public class UserSubscriptionsService extends AsyncTask<Void, Integer, Void> {

    /**
     * Optional listener; null is allowed and only skips the completion callback.
     */
    CommunicationService<Void> communicationService;

    AppSharedPreferences appSharedPreferences;
    private Context context;
    private static final String  LOG_TAG=UserSubscriptionsService.class.getSimpleName();

    public UserSubscriptionsService(CommunicationService<Void> communicationService, AppSharedPreferences appSharedPreferences, Context context) {
        this.communicationService = communicationService;
        this.appSharedPreferences = appSharedPreferences;
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {

        RequestResponse response = null;

        try {
            // Building or sending the request may throw; the exception is only logged, response
            // stays null, and the task ends without touching preferences.
            String request = WSConfig.getApiRequestUriForPlatformBy(context, "my/subscriptions");
            response = HttpConnectionProvider.getInstance().executeHttpGet(request);
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }

        Log.d(LOG_TAG, "" + response);

        if(response != null) {
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {

                String responseResult = response.getResult();

                if (responseResult != null) {
                    try {
                        JSONObject mainJsonObject = new JSONObject(responseResult);

                        // Without the active_subscriptions key the stored flag keeps its previous
                        // value.
                        if (mainJsonObject.has("active_subscriptions")) {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            // The field's text is parsed by Gson as a list of strings; a malformed
                            // value raises JsonSyntaxException, which is handled below.
                            List<String> subscriptions = gson.fromJson(mainJsonObject.getString("active_subscriptions"), listType);
                            User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                            // The flag is cleared first so it becomes true only when this response
                            // lists medicine-subscription. For example, ["basic",
                            // "medicine-subscription"] writes false and then true, while an empty
                            // list leaves it false. The key is the user's id followed by
                            // "_has_subscription".
                            appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"), false);
                            for (String subscription : subscriptions) {
                                if (subscription.equals("medicine-subscription"))
                                    appSharedPreferences.writePreference(String.format("%s_%s", user.getUId(), "has_subscription"), true);
                            }
                        }
                        // Only the key's presence is checked, not its value, so a false value
                        // still posts the event.
                        if(mainJsonObject.has("free_trial_granted")) {
                            User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                            FreeTrialEvent event = new FreeTrialEvent();
                            EventBus.getDefault().post(event);
                            Log.d(LOG_TAG,"free trial granted event sent");
                        }

                        return null;

                    } catch (JsonSyntaxException e) {
                        Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
                        return null;
                    } catch (Exception e) {
                        // Any other failure, such as an org.json parse error, is reported to
                        // Crashlytics with the raw body included in the message.
                        FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("An error occur while requesting server response: %s", responseResult), e));
                        return null;
                    }
                }
            }

            // Reached for a non-200 status, or for a 200 whose body is null.
            Log.e(LOG_TAG, "No authentication: " + response.getResult());
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void response) {
        // Runs on the UI thread after doInBackground; response is always null here.
        if (communicationService != null)
            communicationService.onRequestCompleted(response);
    }
}
