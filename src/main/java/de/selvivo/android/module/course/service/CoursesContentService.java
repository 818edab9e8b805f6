/*
 * Fetches one course by title on the worker thread, merges it into Realm on success, and maps each
 * HTTP outcome to a status carried by a Course. The constructor injects the module mediator
 * through the application component, so the context's application object must be a
 * SelvivoApplication. sessionEnded is the only state passed from doInBackground to onPostExecute.
 * It is set on 401 so that logout runs on the main thread before the listener is told.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Background task that loads a course's content by its normalized title through the given path
 * format (courses/%s, course/content/%s.json?...). The course is merged into Realm; the callback
 * gets it with CONTENT_ACCESSIBLE, or a carrier with NO_CONTENT_ACCESSIBLE (403/404), AUTHENTICATION_FAILED
 * (401: the user is logged out through the mediator),
 * NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED (unreadable body) or SERVER_INTERNAL_ERROR.
 */
public class CoursesContentService extends AsyncTask<String, Void, Course> {

    private static final String LOG_TAG = CoursesContentService.class.getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Context context;
    private final String pathFormat;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes the background
     * step's writes visible to its main-thread callbacks.
     */
    private boolean sessionEnded;

    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    /**
     * pathFormat must hold one %s for the title. Example: "courses/%s" with "anatomy" becomes
     * "courses/anatomy" before the platform base is applied.
     */
    public CoursesContentService(CommunicationService<Course> communicationService, Context context, String pathFormat) {
        this.communicationService = communicationService;
        this.context = context;
        this.pathFormat = pathFormat;
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    @Override
    protected Course doInBackground(String... titles) {
        // Only the first title is used; none gives an empty string in the path.
        String title = titles != null && titles.length > 0 ? titles[0] : "";
        RequestResponse response;
        try {
            response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, pathFormat, title)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
        if (response == null) {
            return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
        switch (response.getStatusCode()) {
            case 200:
                try {
                    // A null result from Gson, as for an empty body, counts as no access. A body
                    // Gson cannot parse throws into the catch and gives the SERVER_ACCESS_BLOCKED
                    // status instead.
                    Course course = new Gson().fromJson(response.getResult(), Course.class);
                    if (course == null) {
                        return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    }
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The course is merged in a short transaction on a worker-thread Realm.
                        // The parsed, unmanaged object is what gets returned, not a Realm-managed
                        // one, so it stays usable on the main thread after this Realm closes.
                        realm.executeTransaction(r -> Course.updateCourse(course));
                    }
                    // The status is set only after the write, so a failing Realm write also ends
                    // in the catch and yields NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED.
                    course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    return course;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                }
            case 401:
                sessionEnded = true;
                return new Course(ResponseStatusCode.AUTHENTICATION_FAILED);
            case 403:
            case 404:
                return new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            // Any other code, for example 500 or a redirect that was not followed, gives
            // SERVER_INTERNAL_ERROR.
            default:
                return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
    }

    @Override
    protected void onPostExecute(Course course) {
        // Logout is called before the listener receives AUTHENTICATION_FAILED.
        if (sessionEnded) {
            // The session is no longer valid: the user has to log in again.
            moduleMediator.logout(true);
        }
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
