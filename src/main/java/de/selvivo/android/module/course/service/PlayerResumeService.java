/*
 * Fetches a course's last position from a path, returns it to the listener on the main thread, and
 * stores it on the course when possible. The course id is taken from the path through COURSE_ID,
 * not from the response. A path not shaped like course/{id}/last-position is still fetched and
 * returned, but nothing is stored. insertOrReplace is static and opens its own Realm, so it can
 * also be called outside this task.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.ResumeLecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Background task that loads where the user stopped in a course (course/{id}/last-position.json,
 * {"lastPosition": {...}} or the position itself),
 * stores it as the course's resume lecture and hands it to the callback (null when none).
 */
public class PlayerResumeService extends AsyncTask<Void, Void, ResumeLecture> {

    private static final String LOG_TAG = PlayerResumeService.class.getSimpleName();
    /**
     * [^/]+ stops at the next slash. Example: "course/42/last-position.json" captures "42".
     */
    private static final Pattern COURSE_ID = Pattern.compile("course/([^/]+)/last-position");
    private final CommunicationService<ResumeLecture> communicationService;
    private final Context context;
    private final String path;

    public PlayerResumeService(CommunicationService<ResumeLecture> communicationService, Context context, String path) {
        this.communicationService = communicationService;
        this.context = context;
        this.path = path;
    }

    /** Stores the resume data on the course with this uid ("c_…" or the plain server id). */
    public static void insertOrReplace(String courseUid, ResumeLecture resumeLecture) {
        // Looks up the id as given first, then the id converted with Course.getCuid, so either
        // form finds the course. If neither matches, nothing is stored.
        try (Realm realm = Realm.getDefaultInstance()) {
            Course course = Course.getCourse(realm, courseUid);
            if (course == null) {
                course = Course.getCourse(realm, Course.getCuid(courseUid));
            }
            if (course != null) {
                // A final copy is needed because the lambda can only capture effectively final
                // variables, and course may be reassigned above.
                final Course stored = course;
                realm.executeTransaction(r -> stored.setResumeLecture(r.copyToRealmOrUpdate(resumeLecture)));
            }
        }
    }

    @Override
    protected ResumeLecture doInBackground(Void... voids) {
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(
                    path.startsWith("http") ? path : WSConfig.getApiRequestUriForPlatformBy(context, path));
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                // Three cases: "lastPosition" set to null gives null; a "lastPosition" object is
                // parsed; with no such key, the whole body is parsed as the position.
                ResumeLecture resumeLecture = json.has("lastPosition") ? (json.isNull("lastPosition") ? null
                        : new Gson().fromJson(json.get("lastPosition").toString(), ResumeLecture.class))
                        : new Gson().fromJson(response.getResult(), ResumeLecture.class);
                Matcher matcher = COURSE_ID.matcher(path);
                // The position is stored only when it exists, has a non-null id and the path
                // yields a course id. It is returned in any of these cases.
                if (resumeLecture != null && resumeLecture.getId() != null && matcher.find()) {
                    insertOrReplace(matcher.group(1), resumeLecture);
                }
                return resumeLecture;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        // A non-200 code, null response or body, or any exception gives null, the same value as a
        // successful answer with no position.
        return null;
    }

    @Override
    protected void onPostExecute(ResumeLecture resumeLecture) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(resumeLecture);
        }
    }
}
