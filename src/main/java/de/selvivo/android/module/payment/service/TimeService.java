/*
 * Fetches the server time as an AsyncTask. doInBackground calls GetServerTime on the background
 * thread, which issues an HTTP GET to the platform's "time.json" endpoint and reads the integer
 * "time" field from the JSON body. onPostExecute then hands the value to the CommunicationService
 * on the main thread. GetServerTime is static, so it can also be called synchronously without the
 * task.
 */
package de.selvivo.android.module.payment.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Service implementation for asking the current time from server side
 */
@Deprecated
public class TimeService extends AsyncTask<Void, Void, Integer> {

    private final Context context;
    private final CommunicationService<Integer> communicationService;

    public TimeService(CommunicationService<Integer> communicationService, Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return GetServerTime(context);
    }

    /**
     * Gets the current server time
     *
     * @return current server time, 0 if it could not be fetched
     */
    public static Integer GetServerTime(Context context) {
        // Stays 0 when the response is null, the status is not HTTP 200, the "time" key is
        // missing, or any exception is thrown, so a caller cannot tell a failure from a real 0.
        Integer serverTime = 0;
        try {
            RequestResponse requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            "time.json"));

            if (requestResponse != null && requestResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {

                JSONObject data = new JSONObject(requestResponse.getResult());

                if (data.has("time"))
                    serverTime = data.getInt("time");
            }
        } catch (Exception e) {
            Log.e("LogoutService", "Can not execute the POST request LogoutService.", e);
        }

        return serverTime;
    }

    @Override
    protected void onPostExecute(Integer result) {
        // The callback always receives a number, 0 on failure, because GetServerTime never returns
        // null.
        communicationService.onRequestCompleted(result);
    }
}
