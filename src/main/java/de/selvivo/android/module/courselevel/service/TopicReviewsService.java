/*
 * Loads the topic reviews of one course from the web API on a background thread and hands them to
 * a communication service on the UI thread. The request path is built from the type given to the
 * constructor and the course id passed to execute. WSConfig turns that path into a full URI, which
 * is fetched with a GET. Only a 200 response whose JSON has a topicReviews array produces a list,
 * and every other outcome passes null to the callback.
 */
package de.selvivo.android.module.courselevel.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.courselevel.TopicReview;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class TopicReviewsService extends AsyncTask<Integer, Integer, List<TopicReview>> {

    private final static String LOG_TAG = "TopicReviewsService";

    /**
     * The provider to interface the communication.
     */
    private CommunicationService<List<TopicReview>> communicationService;

    /**
     * The context used to build the request URI.
     */
    private Context context;

    /**
     * First segment of the request path, placed before "/topic-reviews".
     */
    private String type;

    /**
     * Parameterized constructor to create a communication service
     * between the interface and the activity.
     *
     * @param communicationService the communicationService instance to notify response
     */
    public TopicReviewsService(CommunicationService<List<TopicReview>> communicationService,
                               Context context, String type) {
        this.communicationService = communicationService;
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<TopicReview> doInBackground(final Integer... params) {
        List<TopicReview> subportals = null;
        // Without a parameter the id stays 0, so the request is made for id 0.
        int courseId = 0;
        if (params != null && params.length > 0) {
            courseId = params[0];
        }
        RequestResponse response = null;

        try {
            // For example, type "course" and id 7 give "course/topic-reviews/id/7.json" before the
            // platform prefix is applied.
            String uri = String.format("%s/topic-reviews/id/%d.json", type, courseId);
            String apiRequestUri = WSConfig.getApiRequestUriForPlatformBy(context, uri);
            response = HttpConnectionProvider.getInstance().executeHttpGet(apiRequestUri);
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "", ex);
        }

        // A null response skips parsing and returns null. It is null when the request threw or
        // when the provider returned null.
        if (response != null) {

            switch (response.getStatusCode()) {
                case 200:

                    String result = response.getResult();
                    if (result != null) {
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("topicReviews")) {
                                Type listType = new TypeToken<List<TopicReview>>() {}.getType();
                                // The array is read back as JSON text and parsed by Gson into
                                // TopicReview objects. If the key is missing, the result stays
                                // null.
                                subportals = new Gson().fromJson(json.getString("topicReviews"), listType);
                            }
                        } catch (JsonSyntaxException ex) {
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", ex);
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, "An error occure while requesting JSON object.", ex);
                            // The raw response body is embedded in the reported message, so the
                            // crash report holds the server output that failed to parse.
                            Crashlytics.logException(new Exception(String.format("An error occur while requesting server response: %s", result), ex));
                        }
                        // This break sits inside the null check, so a 200 with a null body falls
                        // through into the 204 branch and is logged as no data.
                        break;
                    }
                case 204:
                    Log.d(LOG_TAG, "No data: " + response.getResult());
                    break;
                default:
                    Log.e(LOG_TAG, "No authentication: " + response.getResult());
                    break;
            }
        }
        return subportals;
    }

    @Override
    protected void onPostExecute(final List<TopicReview> result) {
        // The callback is optional; if none is set, the result is dropped.
        if (this.communicationService != null) {
            this.communicationService.onRequestCompleted(result);
        }
    }
}
