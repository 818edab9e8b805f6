/*
 * Issues a GET to grant-access.json for a campaign on a background thread. The result is true only
 * for HTTP 200 with a JSON "status" of exactly "OK". A null response, another status code, another
 * status text or any exception gives false. onPostExecute hands the result on the UI thread to the
 * CommunicationService callback.
 */
package de.selvivo.android.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONObject;

public class GrantAccessService extends AsyncTask<Void, Void, Boolean> {

	private final Context context;
	private final CommunicationService<Boolean> communicationService;
	private final String LOG_TAG = GrantAccessService.class.getSimpleName();

	public GrantAccessService(CommunicationService<Boolean> communicationService, Context context) {
		this.context = context;
        this.communicationService = communicationService;
    }

	@Override
	protected Boolean doInBackground(Void... params) {
		return isBonusContentAvailable(context);
	}

	private Boolean isBonusContentAvailable(Context context) {
		// Starts false, so every path that does not reach the OK case returns false.
		Boolean isByteAvailable = Boolean.FALSE;
		try {
			String webServiceRequest = "grant-access.json?campaign=t-mobile";
			String webServiceRequestURI = WSConfig.getApiRequestUriForPlatformBy(context, webServiceRequest);
			RequestResponse response = HttpConnectionProvider.getInstance()
					.executeHttpGet(webServiceRequestURI);
			if (response != null) {
				if (response.getStatusCode() == 200) {
					// A body that is not a JSON object makes this throw; the catch then leaves the
					// result false.
					JSONObject answersResult = new JSONObject(response.getResult());
					Log.d(LOG_TAG, "response:" + answersResult);
					if (answersResult.has("status")) {
						final String status = answersResult.getString("status");
						// String switch is case-sensitive, so "ok" yields false, unlike the
						// ignore-case check in SubscriptionConfigurationsService.
						switch (status) {
							case "OK":
								isByteAvailable = Boolean.TRUE;
								break;
						}
					}
				} else {
					Log.e(LOG_TAG, "Can not execute the GET request." + response.getResult());
				}
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Can not execute the POST request LogoutService.", e);
		}

		return isByteAvailable;
	}

	@Override
	protected void onPostExecute(Boolean result) {
        // Runs on the main thread with a non-null Boolean, since doInBackground never returns
        // null.
        communicationService.onRequestCompleted(result);
    }
}
