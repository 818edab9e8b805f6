/*
 * Posts a purchase map to the verification URL on a background thread and delivers the result to
 * the callback on the main thread. On a 200 it reads the transaction id from the body. Any other
 * outcome stores a status code in preferences and returns -1. The constructor injects preferences,
 * which doInBackground and parseTransactionId both use.
 */
package de.selvivo.android.module.payment.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends a store purchase (userId, orderId, productId, token) to the server for verification. The
 * result is the server's transaction id (>= 0) or -1 when the server refused it; then the HTTP
 * status (999 without a connection) is kept as failedPaymentStatusCode for the error dialogs.
 */
public class PaymentVerificationService<T extends Integer> extends AsyncTask<Map<String, ?>, Void, Integer> {

    private static final String LOG_TAG = PaymentVerificationService.class.getSimpleName();
    /**
     * Stored when no response arrives, or when the request throws before a status is read.
     */
    private static final int NO_CONNECTION = 999;

    private final CommunicationService<T> communicationService;

    @Inject
    AppSharedPreferences preferences;

    /**
     * Injection happens here so that preferences is set before the task runs.
     */
    public PaymentVerificationService(CommunicationService<T> communicationService, Context context) {
        this.communicationService = communicationService;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @SafeVarargs
    @Override
    protected final Integer doInBackground(Map<String, ?>... params) {
        int statusCode = NO_CONNECTION;
        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpPost(WSConfig.getPaymentVerificationUrl(), new HashMap<String, Object>(params[0]));
            if (response != null) {
                statusCode = response.getStatusCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    // On success, this returns before the failure status is written.
                    return parseTransactionId(response.getResult());
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not verify the purchase", e);
        }
        // Example: a 400 response stores 400, and a null response or an exception stores 999.
        preferences.setFailedPaymentStatusCode(statusCode);
        return -1;
    }

    /**
     * The answer is either a JSON object carrying the transaction id or the bare number.
     */
    private int parseTransactionId(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // If neither key exists, getInt throws and the bare-number parse runs. For example,
            // {"transaction_id":42} gives 42, and a body of " 17 " gives 17.
            return json.has("transaction_id") ? json.getInt("transaction_id") : json.getInt("id");
        } catch (JSONException e) {
            try {
                return Integer.parseInt(result.trim());
            } catch (NumberFormatException notANumber) {
                Log.e(LOG_TAG, "Unreadable verification answer: " + result, e);
                // An unreadable OK answer is recorded as 500, and doInBackground returns this -1
                // unchanged.
                preferences.setFailedPaymentStatusCode(HttpURLConnection.HTTP_INTERNAL_ERROR);
                return -1;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Integer transactionId) {
        // T is bounded by Integer, so the boxed result, -1 included, is passed through as is.
        communicationService.onRequestCompleted((T) transactionId);
    }
}
