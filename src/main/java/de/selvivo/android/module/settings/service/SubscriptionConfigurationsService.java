/*
 * Runs on an AsyncTask background thread. It builds the URL for the medicine-subscription
 * configuration, issues a blocking GET, and walks the nested JSON. Each entry of the
 * "subscriptions" object is written as a preference under its lowercased key plus "_price", and
 * each entry of the nested "mapping" object is written under its lowercased key. Nothing is
 * returned and onPostExecute does nothing, so results are visible only through the preferences;
 * any exception is logged, and values written before it stay stored.
 */
package de.selvivo.android.module.settings.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.AppSharedPreferences;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Fetches the subscription item configurations from the server and stores them in the preferences.
 */

public class SubscriptionConfigurationsService extends AsyncTask<Void, Void, Void> {

    private final Context context;
    /**
     * Package-private and set only by the constructor; it receives every preference write.
     */
    AppSharedPreferences instance;
    private final static String LOG_TAG = SubscriptionConfigurationsService.class.getSimpleName();

    @Inject
    public SubscriptionConfigurationsService(Context context, AppSharedPreferences instance) {
        this.context = context;
        this.instance = instance;
    }

    @Override
    protected Void doInBackground(Void... params) {

        getConfigurations(context);

        return null;
    }

    /**
     * Writes only when the HTTP status is 200, the body is non-null and "status" equals "OK"
     * ignoring case; every other response passes silently with nothing written.
     */
    private void getConfigurations(Context context) {
        try {

            String webServiceRequest = WSConfig.buildServiceURL("configuration/subscription/%s.json", "medicine-subscription");
            String webServiceRequestURI = WSConfig.getApiRequestUriForPlatformBy(context, webServiceRequest);
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(webServiceRequestURI);
            if (response != null) {
                if (response.getStatusCode() == 200 && response.getResult() != null) {
                    JSONObject responseObject = new JSONObject(response.getResult());
                    if (responseObject.has("status")) {
                        final String status = responseObject.getString("status");
                        if (status.equalsIgnoreCase("OK")) {
                            // getString returns a nested object as its JSON text, so re-parsing
                            // works whether the server sends an object or a JSON-encoded string.
                            JSONObject subConfigs = new JSONObject(responseObject.getString("configurations"));
                            JSONObject subscriptions = new JSONObject(subConfigs.getString("subscriptions"));
                            // Iterates every key, "mapping" included, so the mapping's JSON text
                            // is also stored as "mapping_price". Example: "Monthly" with "9.99"
                            // becomes preference "monthly_price" = "9.99".
                            Iterator<String> it = subscriptions.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                String value = subscriptions.getString(key);
                                instance.writePreference(key.toLowerCase().concat("_price"), value);
                            }

                            // If "mapping" is absent, getString throws, which lands in the catch
                            // below after all price entries are already stored.
                            JSONObject mapping = new JSONObject(subscriptions.getString("mapping"));
                            Iterator<String> iterator = mapping.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = mapping.getString(key);
                                instance.writePreference(key.toLowerCase(), value);
                            }
                        }
                    }

                }

            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the server request", e);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
    }
}
