package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Background task that loads the questions of a lecture (or, with forCourse, of a course: the final
 * exam), stores them on the Realm record and passes the list to the callback on the main thread.
 * The path is either a format that the first argument (the normalized title) fills, or a whole URL.
 */
public class LectureQuestionsService extends AsyncTask<String, Void, List<Question>> {

    private static final String LOG_TAG = LectureQuestionsService.class.getSimpleName();
    private final CommunicationService<List<Question>> communicationService;
    private final Context context;
    private final String uid;
    private final String path;
    private final boolean forCourse;

    public LectureQuestionsService(CommunicationService<List<Question>> communicationService, Context context,
                                   String uid, String path, boolean forCourse) {
        this.communicationService = communicationService;
        this.context = context;
        this.uid = uid;
        this.path = path;
        this.forCourse = forCourse;
    }

    private void insertOrReplace(List<Question> questions) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmList<Question> stored = new RealmList<>();
                for (Question question : questions) {
                    stored.add(r.copyToRealmOrUpdate(question));
                }
                if (forCourse) {
                    Course course = Course.getCourse(r, uid);
                    if (course != null) {
                        course.setQuestions(stored);
                    }
                } else {
                    Lecture lecture = Lecture.getLecture(r, Lecture.getLuid(uid));
                    if (lecture != null) {
                        lecture.setQuestions(stored);
                    }
                }
            });
        }
    }

    @Override
    protected List<Question> doInBackground(String... args) {
        String url = path.startsWith("http") ? path : WSConfig.getApiRequestUriForPlatformBy(context,
                args != null && args.length > 0 ? String.format(Locale.US, path, args[0]) : path);
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpGet(url);
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                JSONObject json = new JSONObject(response.getResult());
                if (json.has("questions")) {
                    List<Question> questions = new Gson().fromJson(json.get("questions").toString(),
                            new TypeToken<List<Question>>() {}.getType());
                    if (questions != null) {
                        insertOrReplace(questions);
                    }
                    return questions;
                }
            } else if (response != null) {
                Log.e(LOG_TAG, String.format(Locale.US, "No questions for %s: %d %s", uid, response.getStatusCode(), response.getResult()));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<Question> questions) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(questions);
        }
    }
}
