/*
 * Polls a download-status URL on a background thread until the server's JSON reports it is ready.
 * The result then goes to the listener on the UI thread. requestDownload calls itself after a 500
 * ms pause while the job is still running. maxRequestsCounter, shared across those calls, stops
 * the polling after 100 parsed responses. The listener receives the JSON "url" on success, and
 * null on an error flag, a non-200 status, a parse failure, a timeout or an exception.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDmlsService extends AsyncTask<String, Void, String> {
    private static final String LOG_TAG = DownloadDmlsService.class.getSimpleName();
    /**
     * Pause in milliseconds between polls. With the 100-poll cap there are at most 99 pauses,
     * which is about 49.5 s of sleeping plus request time.
     */
    private static final int THREAD_SLEEP = 500;
    private static final int MAX_REQUEST_ATTEMPTS_COUNTER = 100;

    private final Context context;
    private CommunicationService<String> communicationService;
    /**
     * Starts at 0 and is never reset, so it counts every parsed poll made by this task instance.
     */
    private int maxRequestsCounter;

    public DownloadDmlsService(CommunicationService<String> communicationService
            , Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    private RequestResponse requestDownload(String uri) {
        RequestResponse response = null;

        try {
            response = HttpConnectionProvider.getInstance().executeHttpGet(uri);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            if (response.getStatusCode() == 200) {
                try {
                    String result = response.getResult();
                    JSONObject json = new JSONObject(result);

                    // Counted only after a 200 response parses as JSON. A non-200 response ends
                    // the polling at once, without counting.
                    maxRequestsCounter++;

                    // Ready means hasError is present and false and progress is exactly 100. If
                    // the hasError key is missing, neither this branch nor the error branch
                    // matches, so polling continues.
                    if (json.has("hasError") && !json.getBoolean("hasError")
                            && json.has("progress") && json.getInt("progress") == 100) {
                        Log.d(LOG_TAG, "Download dlms " + json.getString("url"));

                        return new RequestResponse(200, json.getString("url"));
                    } else if (json.has("hasError") && json.getBoolean("hasError")) {
                        return null;
                    } else if (maxRequestsCounter >= MAX_REQUEST_ATTEMPTS_COUNTER) {
                        return new RequestResponse(200, null);
                    }

                    try {
                        Thread.sleep(THREAD_SLEEP);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Recursion depth grows by one frame per poll, to at most 100 frames.
                    RequestResponse requestResponse = requestDownload(uri);
                    // A null from deeper polls falls through to the final return null.
                    if (requestResponse != null) {
                        return requestResponse;
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "", e);
                }

            } else {
                Log.e(LOG_TAG, String.format(Locale.US,
                        "User - No access. Status code: %s API reponse: %s",
                        response.getStatusCode(),
                        response.getResult()));
            }
        }

        return null;
    }

    @Override
    protected String doInBackground(String... args) {

        // Needs at least one argument, and args[0] is the status URI that is polled.
        RequestResponse response = requestDownload(args[0]);

        if (response != null) {
            if (response.getStatusCode() == 200) {
                return response.getResult();
            } else {
                return null;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        // The listener is optional. Without one, the result is discarded.
        if (this.communicationService != null) {
            this.communicationService.onRequestCompleted(s);
        }
    }

}
