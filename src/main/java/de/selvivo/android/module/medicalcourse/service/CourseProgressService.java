/*
 * Fetches the course progress for one course from the web service on a background thread and saves
 * it onto the logged-in user's matching local courses. doInBackground converts the given id with
 * UiDConverter and sends an HTTP GET to progress/course/<id>. On status 200 it passes the body to
 * mapTopicProgress, which walks every key of the courseProgress object and stores the parsed
 * TopicProgress on the local course whose UId is "l_" plus that key. onPostExecute then reports to
 * the CommunicationService on the UI thread.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.WhereCause;
import de.selvivo.android.dao.model.Courses;
import de.selvivo.android.dao.model.CoursesDao;
import de.selvivo.android.dao.model.CoursesModel;
import de.selvivo.android.dao.model.TopicProgress;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.UiDConverter;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseProgressService extends AsyncTask<String, Integer, Boolean> {

    private static final String LOG_TAG = CourseProgressService.class.getSimpleName();

    private final Context context;

    private final CommunicationService<Boolean> communicationService;

    /**
     * Used twice: once to convert the incoming id for the URL, and once to parse each progress
     * JSON object into a TopicProgress.
     */
    private UiDConverter uiDConverter;

    public CourseProgressService(CommunicationService<Boolean> communicationService, Context ctx) {
        this.context = ctx;
        this.communicationService = communicationService;
        uiDConverter = new UiDConverter();
    }

    @Override
    protected Boolean doInBackground(String ... params) {
        // A missing params[0], a malformed body or a database failure lands in the catch below and
        // is only logged, so the task itself never fails.
        try {
            // Build API Uri call.
            String courseId = uiDConverter.getUid(params[0]);
            RequestResponse requestResponse = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL("progress/course/%s", courseId)));

            if (requestResponse != null) {
                // Only 200 is handled; any other status code, and a null response, leave the
                // database untouched.
                switch (requestResponse.getStatusCode()) {
                    case 200:
                        // The cast requires the application object to be a SelvivoApplication.
                        User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                        mapTopicProgress(user, requestResponse.getResult());
                        break;
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }

        // Returned on every path, including after a caught exception, so the listener always
        // receives true.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean reqestCodeStatus) {
        // Inform communication service listeners.
        this.communicationService.onRequestCompleted(reqestCodeStatus);
    }

    private void mapTopicProgress(User user, String result) throws JSONException {
        CoursesModel coursesModel = new CoursesModel(DBHelper.getInstance());
        // If the body has no courseProgress object, a JSONException propagates to doInBackground;
        // courses saved for earlier keys stay saved.
        JSONObject jCourseProgres = new JSONObject(result).getJSONObject("courseProgress");
        Iterator<String> keys = jCourseProgres.keys();
        while (keys.hasNext()) {
            String currentDynamicKey = keys.next();
            JSONObject currentDynamicValue = jCourseProgres.getJSONObject(currentDynamicKey);

            // Server keys are bare ids while local UIds carry an "l_" prefix, so key "42" matches
            // the course with UId "l_42" of this user only.
            List<Courses> localCourses = coursesModel.findBy(new WhereCause(CoursesDao.Properties.UserId, user.getInternalId()),
                                                        new WhereCause(CoursesDao.Properties.UId, "l_" + currentDynamicKey));

            // Keys with no local course are skipped; if several courses match, only the first one
            // is updated.
            if (localCourses != null && !localCourses.isEmpty()) {
                Courses course = localCourses.get(0);
                TopicProgress topicProgress = uiDConverter.getProgress(currentDynamicValue);
                course.setTopicProgress(topicProgress);
                coursesModel.save(course);
            }
        }
    }
}
