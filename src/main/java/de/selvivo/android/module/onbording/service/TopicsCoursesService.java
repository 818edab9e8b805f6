/*
 * Fetches the courses of each given topic one after another on a background thread. It merges them
 * into one RealmList inside a Course built with CONTENT_ACCESSIBLE, then hands that Course, or
 * null, to the callback on the main thread. A topic whose request gives a non-200 status or no
 * body adds nothing, and the loop goes on. A null response or any exception discards what was
 * already fetched and yields null. With no topic ids at all, the result is a Course with an empty
 * list.
 */
package de.selvivo.android.module.onbording.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.net.HttpURLConnection;

import io.realm.RealmList;

/**
 * Loads the courses of the picked topics (topics/courses.json?topic_id=..., one request a topic)
 * into one Course whose courses are all of them; null when the server can't be reached.
 */
public class TopicsCoursesService extends AsyncTask<String, Void, Course> {

    private static final String LOG_TAG = TopicsCoursesService.class.getSimpleName();
    /**
     * The topic id is put in as given, with no encoding; for example "12" gives
     * topics/courses.json?topic_id=12.
     */
    private static final String WS_TOPICS_COURSES = "topics/courses.json?topic_id=%s";

    private final CommunicationService<Course> communicationService;
    private final Activity context;

    public TopicsCoursesService(CommunicationService<Course> communicationService, Activity context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... topicUIds) {
        // The answer is created before any request, so a call with zero topic ids still returns a
        // non-null Course.
        Course answer = new Course(ResponseStatusCode.CONTENT_ACCESSIBLE);
        RealmList<Course> courses = new RealmList<>();
        try {
            for (String topicUId : topicUIds) {
                RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                        WSConfig.getApiRequestUriForPlatformBy(context, String.format(WS_TOPICS_COURSES, topicUId)));
                // A missing response is treated as the server being out of reach, so the whole
                // load fails even if earlier topics succeeded.
                if (response == null) {
                    return null;
                }
                if (response.getStatusCode() == HttpURLConnection.HTTP_OK && response.getResult() != null) {
                    // Lists are only appended, never merged: for example, topics with 3 and 2
                    // courses give 5 entries, and a course found under both topics appears twice.
                    courses.addAll(TopicsService.parseCourses(response.getResult(), "courses").getCourses());
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not load the courses of the topics", e);
            return null;
        }
        // The list is attached only after every topic has loaded, so a failure part way through
        // never returns a partial result.
        answer.setCourses(courses);
        return answer;
    }

    @Override
    protected void onPostExecute(Course course) {
        // Unlike RemoveSelfAssignmentService, there is no null check on the callback here, and the
        // callback receives null whenever loading failed.
        communicationService.onRequestCompleted(course);
    }
}
