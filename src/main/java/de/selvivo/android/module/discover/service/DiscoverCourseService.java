/*
 * Downloads one course's JSON in the background and hands the parsed Course to a
 * CommunicationService on the UI thread. The first argument is formatted into the service call
 * path, and the resulting URL is fetched with an HTTP GET. Every outcome except a null response
 * becomes a Course whose request status code tells the caller what happened.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * This is an {@link AsyncTask} for downloading the course for the discover for the current user.
 *
 */
public class DiscoverCourseService extends AsyncTask<String, Integer, Course> {

    private static final String LOG_TAG = DiscoverCourseService.class.getSimpleName();

    private final CommunicationService<Course> communicationService;
    private final Activity context;
    /**
     * Format string with one %s slot for the title passed as the first task argument.
     */
    private final String serviceCall;

    /**
     * This is a constructor for a {@link AsyncTask} implementation.
     */
    public DiscoverCourseService(CommunicationService<Course> communicationService, Activity context, String serviceCall) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceCall = serviceCall;
    }

    @Override
    protected Course doInBackground(String... strings) {
        RequestResponse response = null;

        String normalizedTitle = "";

        // With no arguments the title stays empty, so a call such as "course/%s.json" turns into
        // "course/.json".
        if ((strings != null) && (strings.length > 0)) {
            normalizedTitle = strings[0];
        }

        String serviceCallUrl = String.format(serviceCall, normalizedTitle);

        try {
            String requestUrl = WSConfig.getApiRequestUriForPlatformBy(this.context, serviceCallUrl);
            HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider.getInstance();
            response = httpConnectionProvider.executeHttpGet(requestUrl);
        } catch (Exception e) {
            // Any failure while building the URL or sending the request leaves response null.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        Course course = null;

        // A null Course reaches onRequestCompleted in this case, so the callback must handle null
        // as well as status-coded courses.
        if (response == null) {
            return course;
        }

        if ((response.getStatusCode() == 200) && (response.getResult() != null)) {
            String courseContent = response.getResult();
            try {
                Gson gson = new Gson();
                course = gson.fromJson(courseContent, Course.class);

                if (course != null) {
                    course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    // the UID is passed as the second parameter
                    course.setUId(strings[1]);
                } else {
                    // Gson returns null for an empty body, so that case is routed into the general
                    // catch and reported like other failures.
                    throw new NullPointerException();
                }
            } catch (JsonSyntaxException jse) {
                Log.e(LOG_TAG, "Can not parse the JSON response.", jse);
                // Malformed JSON gets its own status, separate from a non-200 reply or any other
                // error.
                course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
            } catch (Exception e) {
                SelvivoApplication app = SelvivoApplication.getInstance();
                User loggedUser = app.getLoggedInUser();
                String userId = loggedUser != null ? loggedUser.getUId() : "Unknown user";
                String userName = loggedUser != null ? loggedUser.getUsername() : "Unknown username";

                Exception exception = new Exception(String.format("An error has occur while requesting API. User ID: %s Username: %s. Normalized title: %s Course content and server response: %s", userId, userName, normalizedTitle, courseContent), e);

                Log.e(LOG_TAG, "Can not execute the service API call. " + exception.getMessage(), e);
                // Sent as a Crashlytics log entry rather than a recorded exception. The entry
                // includes the user ID, username and raw response body.
                FirebaseCrashlytics.getInstance().log(exception.getMessage());
                course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        } else {
            Log.e(LOG_TAG, String.format("User - No access. Title course: %s Status code: %s API reponse: %s", normalizedTitle, response.getStatusCode(), response.getResult()));
            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course course) {
        // Runs on the UI thread after doInBackground and forwards its result, which may be null,
        // as it is.
        communicationService.onRequestCompleted(course);
    }
}
