/*
 * Fetches a course's reviews in the background and passes them as a list to a CommunicationService
 * on the UI thread. The first argument is the title used in the reviews URL. The reply's "reviews"
 * array is read with org.json and then converted to Review objects by Gson. On every failure path
 * the result stays an empty list, never null.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Review;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is an {@link AsyncTask} for attempting for getting the last reviews from the service API.
 *
 */
public class ReviewsService extends AsyncTask<String, Integer, List<Review>> {

    private static final String LOG_TAG = ReviewsService.class.getSimpleName();

    private final Activity context;
    private final CommunicationService<List<Review>> communicationService;

    /**
     * The constructor of the service.
     *
     * @param context The context of the service.
     * @param communicationService The interface for response results.
     */
    public ReviewsService(Activity context, CommunicationService<List<Review>> communicationService) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected List<Review> doInBackground(String... strings) {
        RequestResponse response = null;

        String normalizedTitle = "";

        // Without arguments the title is empty and is still passed to the URL builder.
        if (strings != null && strings.length>0) {
            normalizedTitle = strings[0];
        }

        try {
            String serviceRequest = WSConfig.buildServiceURL("course/reviews/%s.json", normalizedTitle);
            String requestUrl = WSConfig.getApiRequestUriForPlatformBy(this.context, serviceRequest);

            HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider.getInstance();
            response = httpConnectionProvider.executeHttpGet(requestUrl);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // Starts empty so a null response, an error status or a parse failure all yield an empty
        // list.
        List<Review> result = new ArrayList<>();

        if (response == null) {
            return result;
        }

        if ((response.getStatusCode() == 200) && (response.getResult() != null)) {
            String courseContent = response.getResult();
            try {
                // A bad body or a missing "reviews" key throws org.json's JSONException, not
                // JsonSyntaxException. Both therefore reach the general catch.
                JSONObject jsonObject = new JSONObject(courseContent);
                JSONArray jsonArray = jsonObject.getJSONArray("reviews");

                Type listType = new TypeToken<List<Review>>(){}.getType();

                Gson gson = new Gson();

                // jsonArray.toString() always gives at least "[]", so Gson returns a list here,
                // not null.
                result = gson.fromJson(jsonArray.toString(), listType);
            } catch (JsonSyntaxException jse) {
                Log.e(LOG_TAG, "Can not parse the JSON response.", jse);
            } catch (Exception e) {
                SelvivoApplication app = SelvivoApplication.getInstance();
                User loggedUser = app.getLoggedInUser();
                String userId = loggedUser != null ? loggedUser.getUId() : "Unknown user";
                String userName = loggedUser != null ? loggedUser.getUsername() : "Unknown username";

                Exception exception = new Exception(String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s", userId, userName, normalizedTitle, courseContent), e);

                Log.e(LOG_TAG, "Can not execute the service API call. " + exception.getMessage(), e);
                // Recorded as a Crashlytics exception. The message includes the user ID, username,
                // title and raw response body.
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        } else {
            // A non-200 status only logs and returns the empty list, so the caller cannot tell it
            // apart from a course with no reviews.
            Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));
        }

        return result;
    }

    @Override
    protected void onPostExecute(List<Review> reviews) {
        communicationService.onRequestCompleted(reviews);
    }
}
