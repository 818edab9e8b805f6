package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.LearnProgressModel;
import de.selvivo.android.dao.model.datasync.LearnProgress;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one stored learn-progress record to the server and removes it from the local database once
 * the server accepts it.
 */
public class LectureProgressService  extends AsyncTask<LearnProgress, Integer, ResponseStatusCode> {

    private static final String LOG_TAG = LectureProgressService.class.getSimpleName();

    private final Context context;
    private CommunicationService<ResponseStatusCode> communicationService;


    public LectureProgressService(CommunicationService<ResponseStatusCode> communicationService,
                                  Context context){

        this.context=context;
        this.communicationService = communicationService;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ResponseStatusCode doInBackground(LearnProgress... params) {
        RequestResponse requestResponse = null;

        LearnProgress progress = null;
        // Only the first record is used. Later elements are ignored.
        if (params != null && params.length > 0){
            progress = params[0];
        }

        // This result stays if the request throws or the server refuses it. The record then stays
        // in the local database for a later attempt.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.NO_CONTENT_ACCESSIBLE;
        Map<String, Object> leactureProgressParamsMap = new HashMap<String, Object>();
        // The request fields are lecture_id, second and time. The user id is logged but not sent.
        leactureProgressParamsMap.put("lecture_id", progress.getLeactureUId());
        leactureProgressParamsMap.put("second", progress.getSecond());
        leactureProgressParamsMap.put("time", progress.getTime());

        try{

            HttpConnectionProvider connection = HttpConnectionProvider.getInstance();
            String uri = WSConfig.getApiRequestUriForPlatformBy(context, "player/progress");

            requestResponse = connection.executeHttpPost(uri, leactureProgressParamsMap);

        } catch (Exception exception){
            Log.e(LOG_TAG, "Can not execute the POST request LectureProgressService.", exception);
        }

        // Only a 200 response counts as delivered; then the local record is deleted.
        if (requestResponse != null && requestResponse.getStatusCode() == 200){
            responseStatusCode = ResponseStatusCode.CONTENT_ACCESSIBLE;

            // remove the learn progress from the local database
            new LearnProgressModel(DBHelper.getInstance()).delete(progress);

            Log.d(LOG_TAG, String.format("Sent learn progress for user: %d LectureID: %s - %d %d",
                    progress.getUserId(), progress.getLeactureUId(),  progress.getSecond(),
                    progress.getTime()));
        }

        return  responseStatusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode requestStatusCode) {
        super.onPostExecute(requestStatusCode);

        // Delivered on the UI thread after super.onPostExecute.
        communicationService.onRequestCompleted(requestStatusCode);
    }
}
