package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;

import java.util.Locale;

/**
 * Background task that loads one lecture (GET lectures/{id}) by its server id. An accessible
 * lecture is merged into Realm (unless isDiscovery: then it is only handed over); the callback gets
 * the lecture with its request status: CONTENT_ACCESSIBLE, NO_CONTENT_ACCESSIBLE (401/403/404),
 * NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED (unreadable body) or SERVER_INTERNAL_ERROR.
 */
public class LectureService extends AsyncTask<Integer, Void, Lecture> {

    private static final String LOG_TAG = LectureService.class.getSimpleName();
    private final CommunicationService<Lecture> communicationService;
    private final Context context;
    private final boolean isDiscovery;

    public LectureService(CommunicationService<Lecture> communicationService, Context context, boolean isDiscovery) {
        this.communicationService = communicationService;
        this.context = context;
        this.isDiscovery = isDiscovery;
    }

    @Override
    protected Lecture doInBackground(Integer... ids) {
        int id = ids != null && ids.length > 0 && ids[0] != null ? ids[0] : 0;
        RequestResponse response;
        try {
            response = HttpConnectionProvider.getInstance().executeHttpGet(
                    WSConfig.getApiRequestUriForPlatformBy(context, String.format(Locale.US, WSConfig.WS_LECTURE_FORMAT, String.valueOf(id))));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            return new Lecture(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
        if (response == null) {
            return new Lecture(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
        switch (response.getStatusCode()) {
            case 200:
                try {
                    Lecture lecture = new Gson().fromJson(response.getResult(), Lecture.class);
                    if (lecture == null) {
                        return new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    }
                    if (!isDiscovery) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(r -> Course.updateLocalLecture(lecture));
                        }
                    }
                    lecture.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    return lecture;
                } catch (Exception e) {
                    Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                    return new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                }
            case 401:
            case 403:
            case 404:
                return new Lecture(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            default:
                Log.e(LOG_TAG, "Lecture " + id + ": " + response.getStatusCode() + " " + response.getResult());
                return new Lecture(ResponseStatusCode.SERVER_INTERNAL_ERROR);
        }
    }

    @Override
    protected void onPostExecute(Lecture lecture) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(lecture);
        }
    }
}
