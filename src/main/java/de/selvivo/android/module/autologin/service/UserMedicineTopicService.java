/*
 * Fetches the user's medicine topic on a background thread and saves it into shared preferences.
 * When a 200 response carries topicId and a logged-in user exists, it stores the topic id and any
 * title, main title or stored flag present. It then runs SelvivoMigration for that user's uid.
 * onPostExecute only signals completion, with a null result, to the CommunicationService if one
 * was given.
 */
package de.selvivo.android.module.autologin.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.realm.migration.SelvivoMigration;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

import org.json.JSONObject;

@Deprecated
public class UserMedicineTopicService extends AsyncTask<Void, Integer, Void> {

    private static final String LOG_TAG = UserMedicineTopicService.class.getSimpleName();

    CommunicationService<Void> communicationService;
    AppSharedPreferences appSharedPreferences;
    private Context context;

    public UserMedicineTopicService(CommunicationService<Void> communicationService,
                                    AppSharedPreferences appSharedPreferences, Context context) {
        this.communicationService = communicationService;
        this.appSharedPreferences = appSharedPreferences;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        RequestResponse response = null;

        try {
            // The relative endpoint name is turned into a full platform URL by WSConfig, with the
            // same call ActiveUserService uses.
            String medicineRequestUrl = WSConfig.getApiRequestUriForPlatformBy(this.context, "user-med-topic.json");
            response = HttpConnectionProvider.getInstance().executeHttpGet(medicineRequestUrl);
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }

        if (response != null) {
            String responseResult = response.getStatusCode() == HttpURLConnection.HTTP_OK ? response.getResult() : null;

            if (responseResult != null) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);

                    // Without topicId nothing is written, even if the other keys are present.
                    if (jsonObject.has("topicId")) {
                        User loggedInUser = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();

                        // When no user is logged in, the response is dropped and no preference is
                        // written.
                        if (loggedInUser != null) {
                            appSharedPreferences.writePreference("param_selected_mission", jsonObject.getInt("topicId"));

                            if (jsonObject.has("topicTitle")) {
                                appSharedPreferences.writePreference("param_selected_mission_title", jsonObject.getString("topicTitle"));
                            }

                            if (jsonObject.has("mainTopicTitle")) {
                                appSharedPreferences.writePreference("param_selected_mission_main_title", jsonObject.getString("mainTopicTitle"));
                            }

                            if (jsonObject.has("isStored")) {
                                appSharedPreferences.setIsCurriculumStored(jsonObject.getBoolean("isStored"));
                            }

                            // The migration runs only after the topic preferences are written, for
                            // the current user's uid.
                            SelvivoMigration migration = new SelvivoMigration();
                            migration.migrateForUserWithId(loggedInUser.getUId());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
                } catch (Exception e) {
                    // Other failures, such as a body that is not a JSON object or a topicId that
                    // getInt cannot read as a number, are sent to Crashlytics along with the raw
                    // response text.
                    FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("An error occur while requesting server response: %s", responseResult), e));
                }

            } else {
                // This is the non-200 path; whatever getResult holds is logged as it is.
                Log.e(LOG_TAG, "No authentication: " + response.getResult());
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The null check makes the callback optional; result is always null here.
        if (communicationService != null) communicationService.onRequestCompleted(result);
    }
}
