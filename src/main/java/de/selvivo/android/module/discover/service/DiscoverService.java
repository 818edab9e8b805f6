/*
 * Fetches the list of subportals in the background and wraps it in a single container Course. That
 * Course's child course list holds the entries. Its status code starts as NO_CONTENT_ACCESSIBLE
 * and is changed only by the response handling. The container is always non-null and is passed to
 * the CommunicationService on the UI thread.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.RealmList;

import java.lang.reflect.Type;
import java.util.List;

/**
 * It is an {@link AsyncTask} for downloading the courses provided by the discover process.
 *
 */
public class DiscoverService extends AsyncTask<Void, Integer, Course> {

    private static final String LOG_TAG = DiscoverService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;
    private final Activity context;

    /**
     * This is a constructor for a {@link AsyncTask} implementation.
     */
    public DiscoverService(CommunicationService<Course> communicationService, Activity context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Course doInBackground(Void... voids) {
        RequestResponse response = null;

        try {
            // The endpoint is fixed, so this task takes no arguments.
            String requestUrl = WSConfig.getApiRequestUriForPlatformBy(this.context, "subportals.json");

            HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider.getInstance();
            response = httpConnectionProvider.executeHttpGet(requestUrl);
        } catch (Exception e) {
            // Failures are logged with an empty message, and response stays null.
            Log.e(LOG_TAG, "", e);
        }

        // A null response returns this container unchanged, with no child courses and status
        // NO_CONTENT_ACCESSIBLE.
        Course course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);

        if (response != null) {
            if ((response.getStatusCode() == 200) && (response.getResult() != null)) {
                String maybeCourses = response.getResult();
                try {
                    Type listType = new TypeToken<List<Course>>(){}.getType();
                    JsonParser parser = new JsonParser();
                    // The body must be a JSON object. A top-level array makes getAsJsonObject
                    // throw IllegalStateException, which the general catch reports.
                    JsonObject resultObject = parser.parse(maybeCourses).getAsJsonObject();

                    Gson gson = new Gson();

                    // The entries are read from the "subportals" member, not from the top level.
                    // The TypeToken keeps the List<Course> element type that erasure would
                    // otherwise lose.
                    List<Course> courses = gson.fromJson(resultObject.get("subportals"), listType);

                    RealmList<Course> realmCourses = new RealmList<>();
                    // The entries are copied into a RealmList because setCourses takes that type.
                    realmCourses.addAll(courses);
                    course.setCourses(realmCourses);
                    course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                } catch (JsonSyntaxException jse) {
                    Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", jse);
                    // Malformed JSON and any other parse error both end with
                    // SERVER_ACCESS_BLOCKED. Only the general case is also recorded in Crashlytics
                    // with the raw body.
                    course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);
                    Exception exception = new Exception(String.format("An error occure while " + "requesting server responce: %s", maybeCourses), e);
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                }
            } else {
                // A non-200 status or missing body keeps the default NO_CONTENT_ACCESSIBLE status.
                Log.e(LOG_TAG, "No authentication: " + response.getResult());
                course.setRequestStatusCode(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course course) {
        communicationService.onRequestCompleted(course);
    }
}
