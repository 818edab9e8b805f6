/*
 * Fetches the server time as an integer from the platform's time.json endpoint, either
 * synchronously through the static GetServerTime or asynchronously as an AsyncTask. doInBackground
 * calls GetServerTime off the main thread, and onPostExecute hands the result to the
 * CommunicationService callback on the main thread.
 */
package de.selvivo.android.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import org.json.JSONObject;

@Deprecated
public class TimeService extends AsyncTask<Void, Void, Integer> {

    private final Context context;
    private final CommunicationService<Integer> communicationService;

    public TimeService(final CommunicationService<Integer> communicationService, final Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    public static Integer GetServerTime(Context context) {
        // Stays 0 unless a 200 response carries a "time" key that getInt can read. A null
        // response, any other status, unparsable JSON or an unreadable value all return 0, the
        // same as a real time of 0. For example, a body of {"time": 42} yields 42.
        Integer serverTime = 0;
        try {
            RequestResponse requestResponse =
                    HttpConnectionProvider.getInstance().executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "time.json"));

            if (requestResponse != null && requestResponse.getStatusCode() == 200) {
                JSONObject jsonObject = new JSONObject(requestResponse.getResult());

                if (jsonObject.has("time")){
                    serverTime = (jsonObject.getInt("time"));
                }
            }
        } catch (Exception e) {
            Log.e("LogoutService", "Can not execute the POST request LogoutService.", e);
        }

        return serverTime;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return GetServerTime(context);
    }

    @Override
    protected void onPostExecute(Integer value) {
        communicationService.onRequestCompleted(value);
    }
}
