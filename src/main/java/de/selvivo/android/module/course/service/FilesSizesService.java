/*
 * Reads the lecture uids of one stored course and posts them. It then writes each returned byte
 * count onto the matching local lecture, all on the worker thread, and gives the map to the
 * listener on the main thread. Two separate Realm instances are opened. The first is closed before
 * the request, so no Realm stays open during network I/O.
 */
package de.selvivo.android.module.course.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.util.Map;

/**
 * Background task that asks for the download sizes of a course's lectures (POST
 * lectures/filesizes.json with {"lectures":[uids]}, answer {uid: bytes}) and stores them on the
 * lectures, so downloads can check free space first. The callback gets the map (null on failure).
 */
public class FilesSizesService extends AsyncTask<String, Void, Map<String, Integer>> {

    private static final String LOG_TAG = FilesSizesService.class.getSimpleName();
    private final CommunicationService<Map<String, Integer>> communicationService;
    private final Context context;

    public FilesSizesService(CommunicationService<Map<String, Integer>> communicationService, Context context) {
        this.communicationService = communicationService;
        this.context = context;
    }

    @Override
    protected Map<String, Integer> doInBackground(String... courseUids) {
        // Returns null without any request when no course uid is given, the course is not stored,
        // or its lecture list is null. An empty lecture list still posts {"lectures":[]}.
        if (courseUids == null || courseUids.length == 0) {
            return null;
        }
        JsonArray uids = new JsonArray();
        try (Realm realm = Realm.getDefaultInstance()) {
            Course course = Course.getCourse(realm, courseUids[0]);
            if (course == null || course.getLectures() == null) {
                return null;
            }
            // Uids are copied into plain JSON while the Realm is open, because managed lecture
            // objects cannot be read after it closes.
            for (Lecture lecture : course.getLectures()) {
                uids.add(lecture.getUId());
            }
        }
        JsonObject body = new JsonObject();
        body.add("lectures", uids);
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.WS_COURSES_FILE_SIZES), body.toString());
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                // Values are parsed as Integer, so a size beyond Integer.MAX_VALUE (about 2 GB)
                // throws during parsing and the whole call returns null.
                Map<String, Integer> sizes = new Gson().fromJson(response.getResult(), new TypeToken<Map<String, Integer>>() {}.getType());
                if (sizes != null) {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            for (Map.Entry<String, Integer> entry : sizes.entrySet()) {
                                // Server keys are turned into local lecture ids with
                                // Lecture.getLuid before lookup. Keys with no stored lecture, and
                                // entries with null sizes, are skipped.
                                Lecture lecture = Lecture.getLecture(r, Lecture.getLuid(entry.getKey()));
                                if (lecture != null && entry.getValue() != null) {
                                    lecture.setFileSize(entry.getValue());
                                }
                            }
                        });
                    }
                }
                // The whole map is returned even when some entries matched no lecture. An empty
                // JSON object gives an empty map, not null.
                return sizes;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Map<String, Integer> sizes) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(sizes);
        }
    }
}
