/*
 * Fetches how the user relates to one course and links the parsed relation to the stored course.
 * The same uid builds the request path and looks up the course, so it must be valid for both. If
 * the course is not stored, the call does not fail: the relation is still returned, just not
 * saved.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Relation;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Background task that loads how the user relates to a course (course/{id}/relation.json,
 * {"relation": {"state": owned, in trial, purchasable ...}}) and stores it on the course. The callback gets a course carrier with
 * the relation and CONTENT_UPDATED, or SERVER_INTERNAL_ERROR when the request failed.
 */
public class GetCourseRelationService extends AsyncTask<String, Void, Course> {

    private static final String LOG_TAG = GetCourseRelationService.class.getSimpleName();
    private final CommunicationService<Course> communicationService;
    private final Context context;

    public GetCourseRelationService(CommunicationService<Course> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Course doInBackground(String... uids) {
        // Only the first uid is used; none gives an empty string for both the path and the lookup.
        String uid = uids != null && uids.length > 0 ? uids[0] : "";
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_COURSE_DATA, uid)));
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                // Accepts {"relation":{...}} or a body that is the relation itself; the same
                // fallback as the exam request.
                Relation relation = new Gson().fromJson(json.has("relation") ? json.get("relation").toString() : response.getResult(), Relation.class);
                try (Realm realm = Realm.getDefaultInstance()) {
                    Course stored = Course.getCourse(realm, uid);
                    if (stored != null && relation != null) {
                        // copyToRealmOrUpdate writes the relation as a managed object and the
                        // course points at that copy. Realm requires this write inside a
                        // transaction on the thread that read the stored course.
                        realm.executeTransaction(r -> stored.setRelation(r.copyToRealmOrUpdate(relation)));
                    }
                }
                // CONTENT_UPDATED is returned even when the relation parsed to null or was not
                // stored. The carrier holds the parsed, unmanaged relation, not the managed copy.
                Course course = new Course(ResponseStatusCode.CONTENT_UPDATED);
                course.setRelation(relation);
                return course;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        // Any non-200 code, null response or body, or exception.
        return new Course(ResponseStatusCode.SERVER_INTERNAL_ERROR);
    }

    @Override
    protected void onPostExecute(Course course) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(course);
        }
    }
}
