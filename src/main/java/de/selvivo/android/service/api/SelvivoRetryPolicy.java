/*
 * Extends Volley's DefaultRetryPolicy so that 401 and 403 responses stop retrying at once. A 401
 * also logs out a signed-in user through the injected "medicine" mediator. The constructor passes
 * the timeout settings to the parent and then injects both fields from the application component,
 * which retry relies on. Every other error falls through to the parent's normal retry and backoff.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.utils.AppSharedPreferences;

import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Named;

public class SelvivoRetryPolicy extends DefaultRetryPolicy {

    @Inject @Named("medicine") ModuleMediator moduleMediator;
    @Inject AppSharedPreferences preferences;
    
    public SelvivoRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);

        ((SelvivoApplication)SelvivoApplication.getInstance().getApplicationContext()).component().inject(this);
    }

    @Override
    public float getBackoffMultiplier() {
        return super.getBackoffMultiplier();
    }

    @Override
    public int getCurrentRetryCount() {
        return super.getCurrentRetryCount();
    }

    @Override
    public int getCurrentTimeout() {
        return super.getCurrentTimeout();
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {

        // Throwing from retry stops further attempts and reports the thrown error, which is why
        // the 401 and 403 branches throw instead of returning.
        if (error != null
                && error.networkResponse != null
                && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Authorisation has expired. We have to log the user out
            Log.d("401", "401 received - logging out the user");

            // Logout runs only when the stored user uid is not the empty string; the error is
            // thrown either way.
            if (!"".equals(preferences.getUserUid())) {
                // only log out if you are logged in
                moduleMediator
                        .logout(true);
            }

            // retry is pointless for 401
            throw new VolleyError("Client is not authorized, retry is pointless");
        }

        if (error != null
                && error.networkResponse != null
                && error.networkResponse.statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            // Server throws 403 error; it means that client has no permissions to get data
            throw new VolleyError("Client is forbidden, retry is pointless");
        }

        // The parent counts the attempt, grows the timeout by the backoff multiplier and throws
        // once maxNumRetries is used up; for example, 2500 ms with multiplier 1.0 becomes 5000 ms
        // on the first retry.
        super.retry(error);
    }
}
