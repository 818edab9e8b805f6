/*
 * Runs one GET on the AsyncTask worker thread and writes any returned courses to Realm before
 * building the result. It then reduces the outcome to a status carried by a bare Course, which
 * onPostExecute hands to the listener on the main thread. Because the Realm transaction finishes
 * before the result exists, a listener that reads courses on success already sees the stored
 * flags. The context is used only to build the platform URL.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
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

import io.realm.Realm;

import java.util.List;

import org.json.JSONObject;

/**
 * Background task that loads the courses the user can open (overview/accessible.json, answer
 * {"courses":[...]}) and stores them as the user's accessible area. The callback gets a carrier
 * course with CONTENT_ACCESSIBLE (then re-read Course.getUserCourses), or SERVER_INTERNAL_ERROR.
 */
public class ActiveContentService extends AsyncTask<Void, Void, Course> {

    private static final String LOG_TAG = ActiveContentService.class.getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Context context;

    public ActiveContentService(CommunicationService<Course> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    /**
     * Status rules: a 200 with a non-null body gives CONTENT_ACCESSIBLE, even when the "courses"
     * key is absent and nothing is stored. A 401 or 403 gives NO_CONTENT_ACCESSIBLE. Every other
     * case gives SERVER_INTERNAL_ERROR: other codes, a null response, a 200 with a null body, or
     * any exception from the network, JSON or Realm.
     */
    @Override
    protected Course doInBackground(Void... voids) {
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_USER_ACTIVE_CONTENT));
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                if (json.has("courses")) {
                    List<Course> courses = new Gson().fromJson(json.get("courses").toString(), new TypeToken<List<Course>>() {}.getType());
                    // A default Realm is opened on this worker thread and closed by
                    // try-with-resources, since a Realm instance belongs to the thread that opened
                    // it.
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            for (Course course : courses) {
                                // The flag is set on the parsed object and again on the object
                                // Course.updateCourse returns, inside the transaction. Courses
                                // missing from this answer keep whatever flag they had; nothing
                                // here clears it.
                                course.setInAccessibleArea(true);
                                Course.updateCourse(course).setInAccessibleArea(true);
                            }
                        });
                    }
                }
                return new Course(ResponseStatusCode.CONTENT_ACCESSIBLE);
            }
            if (response != null && (response.getStatusCode() == 401 || response.getStatusCode() == 403)) {
                return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
    }

    @Override
    protected void onPostExecute(Course course) {
        // With no listener the result is dropped; the request still ran and Realm was still
        // written.
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
