/*
 * Sends one GET for the user's medicine topic and copies the answer into shared preferences. The
 * topic id and optional titles are written only when a user is logged in. A qbank curriculum id is
 * then stored under that user's uid. Nothing is returned; the callback gets null once the task
 * finishes, and readers pick up the result from the preferences.
 */
package de.selvivo.android.module.mission.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import org.json.JSONObject;

/**
 * Service class to fetch the user's current medicine topic and store it in the preferences
 */
public class UserMedicineTopicService extends AsyncTask<Void, Integer, Void>  {

	private static final String LOG_TAG = "UserMedicineTopicService";
	AppSharedPreferences appSharedPreferences;
	CommunicationService<Void> communicationService;
	private Context context;

	public UserMedicineTopicService(CommunicationService<Void> communicationService, AppSharedPreferences appSharedPreferences, Context context) {
		this.communicationService = communicationService;
		this.appSharedPreferences = appSharedPreferences;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		RequestResponse response = null;
		try {
			HttpConnectionProvider connectionProvider = HttpConnectionProvider.getInstance();
			String requestUrl = WSConfig.getApiRequestUriForPlatformBy(context, "user-med-topic.json");
			response = connectionProvider.executeHttpGet(requestUrl);
		} catch (Exception e) {
			Log.e(LOG_TAG, "", e);
		}

		if (response != null) {
			String data = response.getResult();
			if (response.getStatusCode() == 200 && data != null) {
				try {
					JSONObject responseJObj = new JSONObject(data);
					// Topic keys are written only when topicId is present and a user is logged in;
					// a missing title leaves any earlier title value unchanged.
					if (responseJObj.has("topicId") && ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser() != null) {
						appSharedPreferences.writePreference("param_selected_mission", responseJObj.getInt("topicId"));
						if (responseJObj.has("topicTitle")) {
							appSharedPreferences.writePreference("param_selected_mission_title", responseJObj.getString("topicTitle"));
						}
						if (responseJObj.has("mainTopicTitle")) {
							appSharedPreferences.writePreference("param_selected_mission_main_title", responseJObj.getString("mainTopicTitle"));
						}
					}

					// The qbank id is stored even when topicId is absent, for example:
					// {"topicId":5,"qbankId":0} stores mission 5 and qbank -1, while
					// {"qbankId":42} stores only qbank 42.
					User currentUser = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
					if (currentUser != null) {
						// a missing or zero qbank id is stored as -1
						appSharedPreferences.setQbankCurriculumId(currentUser.getUId(), responseJObj.optInt("qbankId") == 0 ? -1 : responseJObj.optInt("qbankId"));
					}
				} catch (JsonSyntaxException jsone) {
					Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", jsone);
				} catch (Exception e) {
					// Other failures, including a body that is not JSON, go only to Crashlytics,
					// together with the raw body.
					Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", data), e));
				}
				// The task always returns null, whatever the outcome.
				return null;
			}
			// Reached for any non-200 status or a null body; only the body is logged.
			Log.e(LOG_TAG, "No authentication: " + data);
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		if(this.communicationService != null) {
			this.communicationService.onRequestCompleted(v);
		}
	}
}
