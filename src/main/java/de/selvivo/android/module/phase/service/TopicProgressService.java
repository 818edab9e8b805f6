/*
 * Fetches topic progress from the server and writes it into the locally stored phases and courses
 * of the logged in user. The response is an object under "topicProgress" keyed by phase UID, and
 * each phase entry holds a "courses" object keyed by course UID without its prefix. The
 * selectedPhase and courseUId passed to the constructor decide the scope: one course, the courses
 * of one phase, or every phase in the response. doInBackground always reports true to the
 * callback, whatever the request returned.
 */
package de.selvivo.android.module.phase.service;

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
import de.selvivo.android.dao.model.Phase;
import de.selvivo.android.dao.model.PhaseDao;
import de.selvivo.android.dao.model.PhaseModel;
import de.selvivo.android.dao.model.TopicProgress;
import de.selvivo.android.dao.model.TopicProgressModel;
import de.selvivo.android.model.User;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.utils.UiDConverter;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicProgressService extends AsyncTask<Void, Integer, Boolean> {

    private static final String LOG_TAG = TopicProgressService.class.getSimpleName();

    private final Context context;

    private final CommunicationService<Boolean> communicationService;

    /**
     * The models are created once in the constructor from the shared DBHelper instance and are
     * used by the background work.
     */
    private PhaseModel phaseModel;

    private TopicProgressModel topicProgressModel;

    private CoursesModel coursesModel;

    /**
     * Full local course UID, including the two-character prefix that the response keys lack.
     */
    private String courseUId;

    /**
     * 0 means no phase is selected, which updates every phase in the response.
     */
    private int selectedPhase;

    public TopicProgressService(final CommunicationService<Boolean> communicationService,
                                final Context context,
                                final int phase,
                                final String courseUId) {
        this.phaseModel = new PhaseModel(DBHelper.getInstance());
        this.topicProgressModel = new TopicProgressModel(DBHelper.getInstance());
        this.context = context;
        this.communicationService = communicationService;
        this.coursesModel = new CoursesModel(DBHelper.getInstance());
        this.courseUId = courseUId;
        this.selectedPhase = phase;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            final RequestResponse requestResponse = HttpConnectionProvider.getInstance().
                    executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context, "progress/topics"));

            if (requestResponse != null) {
                switch (requestResponse.getStatusCode()) {
                    case 200: {
                        // A missing logged in user throws inside mapTopicProgress, and the
                        // exception is only logged.
                        final User loggedInUser = ((SelvivoApplication) context.getApplicationContext()).getLoggedInUser();
                        mapTopicProgress(loggedInUser, requestResponse.getResult());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Can not execute the API Call.", ex);
        }
        // Returns true even after an exception or a non-200 status, so the callback cannot tell
        // success from failure.
        return true;
    }

    @Override
    protected void onPostExecute(final Boolean reqestCodeStatus) {
        this.communicationService.onRequestCompleted(reqestCodeStatus);
    }

    private void mapTopicProgress(final User user, final String result) throws JSONException {
        final JSONObject topicProgressJson = new JSONObject(result).getJSONObject("topicProgress");
        // A phase that is selected but absent from the response also falls back to updating every
        // phase.
        if (this.selectedPhase != 0 && topicProgressJson.has(String.valueOf(this.selectedPhase))) {
            Log.d(LOG_TAG, "Update selected phase:" + this.selectedPhase + "-" + this.courseUId);
            JSONObject currentDynamicValue = topicProgressJson.getJSONObject(String.valueOf(this.selectedPhase));
            if (this.courseUId != null) {
                // Course keys in the response come without the two-character uid prefix
                String courseKey = this.courseUId.substring(2);
                final JSONObject courses = currentDynamicValue.getJSONObject("courses");
                if (courses.has(courseKey)) {
                    // Matches by user and the full prefixed UID; only the first match gets the
                    // progress.
                    List<Courses> localCourses = coursesModel.findBy(
                            new WhereCause(CoursesDao.Properties.UserId, user.getInternalId()),
                            new WhereCause(CoursesDao.Properties.UId, this.courseUId)
                    );
                    if (localCourses != null && !localCourses.isEmpty()) {
                        final Courses course = localCourses.get(0);
                        course.setTopicProgress(new UiDConverter().getProgress(courses.getJSONObject(courseKey)));
                        coursesModel.save(course);
                        Log.d("LOG", "Updated current course");
                    }
                }
            } else {
                // With a selected phase but no course, the phase progress and all of its listed
                // courses are updated.
                Log.d(LOG_TAG, "Update phase courses " + this.selectedPhase);
                updatePhaseCourses(user, String.valueOf(this.selectedPhase), currentDynamicValue);
            }
        } else {
            Iterator<String> keys = topicProgressJson.keys();
            while (keys.hasNext()) {
                String currentDynamicKey = keys.next();
                JSONObject currentDynamicValue = topicProgressJson.getJSONObject(currentDynamicKey);
                updatePhaseCourses(user, currentDynamicKey, currentDynamicValue);
            }
        }
    }

    private void updatePhaseCourses(User user, String currentDynamicKey, JSONObject currentDynamicValue) throws JSONException {
        // Response keys are used directly as phase UIDs; if no phase matches, neither the phase
        // nor its courses are updated.
        Phase phase = this.phaseModel.findBy(PhaseDao.Properties.Uid, currentDynamicKey);
        if (phase != null) {
            final TopicProgress topicProgress = new UiDConverter().getProgress(currentDynamicValue);
            phase.setTopicProgress(topicProgress);
            this.phaseModel.save(phase);
            JSONObject coursesJson = currentDynamicValue.getJSONObject("courses");
            Iterator<String> coursesKeys = coursesJson.keys();
            while (coursesKeys.hasNext()) {
                String courseDynamicKey = coursesKeys.next();
                JSONObject courseDynamicValue = coursesJson.getJSONObject(courseDynamicKey);
                List<Courses> localCourses = this.coursesModel.findBy(
                        new WhereCause(CoursesDao.Properties.UserId, user.getInternalId()),
                        new WhereCause(CoursesDao.Properties.UId, "c_" + courseDynamicKey));
                if (localCourses != null && !localCourses.isEmpty()) {
                    Courses course = localCourses.get(0);
                    course.setTopicProgress(new UiDConverter().getProgress(courseDynamicValue));
                    this.coursesModel.save(course);
                }
            }
        }
        // Logged whether or not a phase matched.
        Log.d(LOG_TAG, "Updated");
    }

}
