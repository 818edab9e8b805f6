package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.spaced_repetition.AnswerItem;
import de.selvivo.android.model.UserQuestionsData;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

/**
 * Background task that posts the user's quiz answers (questions/save-answers.json, or
 * exam/{title}/save-answers.json for a final exam). The body is the JSON given to the constructor,
 * or the UserQuestionsData passed to execute (only its @Expose fields). The callback gets the
 * server's answer result, or null when the request failed.
 */
public class SaveAnswersService extends AsyncTask<UserQuestionsData, Void, AnswerItem> {

    private static final String LOG_TAG = SaveAnswersService.class.getSimpleName();
    private final CommunicationService<AnswerItem> communicationService;
    private final Context context;
    private final String path;
    private final String body;

    public SaveAnswersService(CommunicationService<AnswerItem> communicationService, Context context, String path, String body) {
        this.communicationService = communicationService;
        this.context = context;
        this.path = path;
        this.body = body;
    }

    public SaveAnswersService(CommunicationService<AnswerItem> communicationService, Context context, String path) {
        this(communicationService, context, path, null);
    }

    @Override
    protected AnswerItem doInBackground(UserQuestionsData... data) {
        String payload = body;
        if (payload == null && data != null && data.length > 0) {
            payload = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data[0]);
        }
        try {
            RequestResponse response = HttpConnectionProvider.getInstance().executeHttpPost(
                    path.startsWith("http") ? path : WSConfig.getApiRequestUriForPlatformBy(context, path), payload);
            if (response != null && response.getStatusCode() == 200 && response.getResult() != null) {
                return new Gson().fromJson(response.getResult(), AnswerItem.class);
            }
            Log.e(LOG_TAG, "Answers not saved: " + (response != null ? response.getStatusCode() + " " + response.getResult() : "no response"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(AnswerItem answerItem) {
        if (communicationService != null) {
            communicationService.onRequestCompleted(answerItem);
        }
    }
}
