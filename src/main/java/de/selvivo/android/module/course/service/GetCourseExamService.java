/*
 * Fetches the exam data for one course title and parses it into an Exam attached to a bare Course.
 * Nothing is written to Realm. Failure is signalled by null rather than a status carrier, so a
 * listener must check for null before calling getExam().
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Background task that loads the user's final exam state of a course (course/exam/{title}.json).
 * The callback gets a course carrier whose getExam() holds state, percentage and threshold, or
 * null when the request failed; storing it is left to the caller.
 */
public class GetCourseExamService extends AsyncTask<String, Void, Course> {

    private static final String LOG_TAG = GetCourseExamService.class.getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Context context;

    public GetCourseExamService(CommunicationService<Course> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... titles) {
        // Only the first title is used; none gives an empty string in the path.
        String title = titles != null && titles.length > 0 ? titles[0] : "";
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_COURSE_EXAM, title)));
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                // Two response shapes are accepted: {"exam":{...}} uses the inner object, and any
                // other object is read as the exam itself.
                String examJson = json.has("exam") ? json.get("exam").toString() : response.getResult();
                // The status is CONTENT_ACCESSIBLE even when the exam is null, as with
                // {"exam":null}: the value's string "null" makes Gson return null.
                Course course = new Course(ResponseStatusCode.CONTENT_ACCESSIBLE);
                course.setExam(new Gson().fromJson(examJson, Exam.class));
                return course;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        // A non-200 code, a null response or body, and any parse or network exception all end
        // here.
        return null;
    }

    @Override
    protected void onPostExecute(Course course) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
