/*
 * Fetches the logged-in user's per-course progress from the web API on a background thread and
 * writes it into the matching locally stored courses. doInBackground builds the request URL from
 * the first parameter and performs a GET. On status 200 it hands the body to mapTopicProgress,
 * which updates and saves local Courses rows. Any failure is only logged, and onPostExecute then
 * passes true to the communication service on the UI thread.
 */
package de.selvivo.android.module.courselevel.service;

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

    private static final String LOG_TAG = "CourseProgressService";

    private final Context context;

    private final CommunicationService<Boolean> communicationService;

    private UiDConverter uiDConverter;

    /**
     * Parameterized constructor to create a communication service
     * between the interface and the activity.
     *
     * @param communicationService the communicationService instance to notify response
     */
    public CourseProgressService(CommunicationService<Boolean> communicationService, Context context) {
        this.context = context;
        this.communicationService = communicationService;
        this.uiDConverter = new UiDConverter();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // params[0] is required: calling execute with no arguments throws here, and that
            // exception is only logged.
            String prefix = uiDConverter.getUid(params[0]);
            String uri = WSConfig.buildServiceURL("progress/course/%s", prefix);
            uri = WSConfig.getApiRequestUriForPlatformBy(context, uri);
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(uri);
            if(response != null && response.getStatusCode() == 200) {
                User user = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                mapTopicProgress(user, response.getResult());
            }
        } catch (final Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }
        // True is returned even when the request failed or the response could not be mapped, so
        // the callback cannot tell these outcomes apart.
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        this.communicationService.onRequestCompleted(result);
    }

    /**
     * Each key of the courseProgress object names a course, and its local row is looked up for
     * this user under the UId "l_" plus that key, so key "42" matches UId "l_42". Keys with no
     * local row are skipped, and only the first matching row is updated. A missing courseProgress
     * object or a non-object value throws JSONException, and rows saved before that point stay
     * saved.
     */
    private void mapTopicProgress(User user, String response) throws JSONException {
        CoursesModel model = new CoursesModel(DBHelper.getInstance());
        JSONObject jresponse = new JSONObject(response);
        JSONObject courseProgressObject = jresponse.getJSONObject("courseProgress");

        Iterator<String> keys = courseProgressObject.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            JSONObject jp = courseProgressObject.getJSONObject(k);
            List<Courses> list = model.findBy(new WhereCause(CoursesDao.Properties.UserId, user.getInternalId()),
                    new WhereCause(CoursesDao.Properties.UId, "l_" + k));
            if(list != null && !list.isEmpty()) {
                Courses course = list.get(0);
                course.setTopicProgress(uiDConverter.getProgress(jp));
                model.save(course);
            }
        }
    }
}
