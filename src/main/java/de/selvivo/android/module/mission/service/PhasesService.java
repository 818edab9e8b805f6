/*
 * Fetches the curriculum phase tree on a background thread and rebuilds the local phase and course
 * tables from it. doInBackground sends a GET and parses the "phases" array with Gson. It then
 * replaces the stored phases and writes one Courses row per phase and sub phase for the logged-in
 * user. onPostExecute then passes the parsed list, or null, to the callback on the main thread.
 */
package de.selvivo.android.module.mission.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class PhasesService extends AsyncTask<Void, Integer, List<Phase>>  {

	private static final String LOG_TAG = "PhasesService";
	private Context context;

	private CommunicationService<List<Phase>> communicationService;

	public PhasesService(CommunicationService<List<Phase>> communicationService, Context context) {

		this.communicationService = communicationService;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected List<Phase> doInBackground(Void... params) {
		// The value stays null when the request, the status or the parsing fails, and the callback
		// receives that null.
		List<Phase> phases = null;

		RequestResponse response = null;
		try {
			HttpConnectionProvider connectionProvider = HttpConnectionProvider.getInstance();
			// The URL is built for the current platform from the relative path
			// "curriculum/phases".
			String requestUrl = WSConfig.getApiRequestUriForPlatformBy(context, "curriculum/phases");
			response = connectionProvider.executeHttpGet(requestUrl);
		} catch (Exception e) {
			Log.e(LOG_TAG, "", e);
		}

		if (response != null) {
			String data = response.getResult();
			if (response.getStatusCode() == 200 && data != null) {
				try {
					JSONObject responseJObj = new JSONObject(data);
					Log.d(LOG_TAG, "response:" + responseJObj);
					if (responseJObj.has("phases")) {
						Gson g = new Gson();
						// A TypeToken is needed because a plain class literal cannot carry the
						// List<Phase> element type for Gson.
						Type type = new TypeToken<List<Phase>>() {}.getType();
						phases = g.fromJson(responseJObj.getString("phases"), type);
						// Storing happens before the return; if storing throws, the catch below
						// logs it, and the list already parsed is still returned.
						updateLocalData(phases);
					}
				} catch (JsonSyntaxException jsone) {
					Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", jsone);
				} catch (Exception e) {
					Log.e(LOG_TAG, "An error occur while requesting JSON object.", e);
					Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", data), e));
				}
				return phases;
			}
			// Reached for any non-200 status or a null body; the body is logged and null is
			// returned.
			Log.e(LOG_TAG, "No authentication: " + data);
		}

		return phases;
	}

	private void updateLocalData(List<Phase> phases) {
		PhaseModel phaseModel = new PhaseModel(DBHelper.getInstance());
		CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());
		// Every stored phase is deleted first, so phases missing from the new response do not
		// linger.
		phaseModel.deleteAll();
		for(Phase phase : phases) {
			phaseModel.save(phase);
			Courses courses = new Courses(phase);
			// Each Courses row is tagged with the logged-in user's internal id.
			courses.setUserId(((SelvivoApplication) context.getApplicationContext()).getLoggedInUser().getInternalId());
			coursesModel.save(courses);

			for(Phase subPhase : phase.getPhases()) {
				// Each sub phase is linked to its parent before it is saved.
				subPhase.setPhase(phase);
				phaseModel.save(subPhase);
				Courses coursesSub = new Courses(subPhase);
				coursesSub.setUserId(((SelvivoApplication) context.getApplicationContext()).getLoggedInUser().getInternalId());
				coursesModel.save(coursesSub);
			}
		}
	}

	@Override
	protected void onPostExecute(List<Phase> phases) {
		// AsyncTask runs this on the main thread, so the callback may touch views.
		if(this.communicationService != null) {
			this.communicationService.onRequestCompleted(phases);
		}
	}
}
