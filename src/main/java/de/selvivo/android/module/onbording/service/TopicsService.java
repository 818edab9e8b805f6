/*
 * Fetches a subscription's topic list on a background thread and hands the outcome to the callback
 * on the main thread. doInBackground runs a GET on the platform URL built from path. An OK body
 * goes through parseCourses, which wraps the listed courses in one Course. onPostExecute passes
 * whatever doInBackground returned to the CommunicationService unchanged.
 */
package de.selvivo.android.module.onbording.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.List;

import io.realm.RealmList;

/**
 * Loads the topics of a subscription (e.g. topics/subscription/medicine-subscription.json). The
 * answer is a Course whose courses are the topics, with CONTENT_ACCESSIBLE; null when the server
 * can't be reached, SERVER_INTERNAL_ERROR when it refuses.
 */
public class TopicsService extends AsyncTask<Void, Void, Course> {

    private static final String LOG_TAG = TopicsService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;
    private final Activity context;
    private final String path;

    public TopicsService(CommunicationService<Course> communicationService, Activity context, String path) {
        this.communicationService = communicationService;
        this.context = context;
        this.path = path;
    }

    @Override
    protected Course doInBackground(Void... voids) {
        try {
            RequestResponse response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, path));
            // A missing response returns null rather than the error Course, so the callback must
            // handle both null and SERVER_INTERNAL_ERROR.
            if (response == null) {
                return null;
            }
            // Any other status, or an OK with no body, falls through to the error Course after the
            // try block.
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK && response.getResult() != null) {
                return parseCourses(response.getResult(), "topics");
            }
        } catch (Exception e) {
            // JSON errors thrown by parseCourses also end up here, so a malformed body yields the
            // error Course as well.
            Log.e(LOG_TAG, "Can not load the topics", e);
        }
        return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
    }

    /**
     * The list stands under the given key, or under "items" / "courses".
     */
    static Course parseCourses(String result, String key) throws Exception {
        JSONObject json = new JSONObject(result);
        // Example: with key "topics" and a body {"items":[...]}, "items" is read; if none of the
        // three keys exist, getJSONArray("courses") throws a JSONException.
        String listKey = json.has(key) ? key : json.has("items") ? "items" : "courses";
        // The TypeToken keeps the List<Course> element type for Gson, which erasure would
        // otherwise lose.
        List<Course> topics = new Gson().fromJson(json.getJSONArray(listKey).toString(),
                new TypeToken<List<Course>>() {}.getType());
        Course answer = new Course(ResponseStatusCode.CONTENT_ACCESSIBLE);
        RealmList<Course> list = new RealmList<>();
        // An empty array still gives CONTENT_ACCESSIBLE, with an empty course list.
        list.addAll(topics);
        answer.setCourses(list);
        return answer;
    }

    @Override
    protected void onPostExecute(Course course) {
        // Runs on the main thread and may receive null.
        communicationService.onRequestCompleted(course);
    }
}
