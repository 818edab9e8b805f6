/*
 * Deletes a note on the server, addressed by its uid in the URL, and reports the outcome as a
 * ResponseStatusCode to the caller's CommunicationService on the main thread. Unlike comment
 * deletion, it changes nothing in the local database.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.model.lecture.Note;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

public class DeleteNoteService extends AsyncTask<Note, Void, ResponseStatusCode> {

    private static final String LOG_TAG = DeleteNoteService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public DeleteNoteService(CommunicationService<ResponseStatusCode> callerDeleteNoteService,
                             Context context){
        this.communicationService = callerDeleteNoteService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(Note... params) {
        // Remains null when params is empty or the request throws, so the method returns
        // CONTENT_NOT_UPDATED.
        RequestResponse response = null;

        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }

        // Also the result for any status code the switch does not handle.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.CONTENT_NOT_UPDATED;
        try {

            // params[0] is read inside the try, so an empty array ends up as a logged exception,
            // not a crash.
            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("notes/%s", params[0].getUId()));

            response = HttpConnectionProvider.getInstance()
                    .executeHttpDelete(requestUrl, null);

        } catch (Exception exception) {
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }
        if (response != null){

            switch (response.getStatusCode()) {
                // Only 200 counts as deleted. 403 and 404 map to CONTENT_NOT_UPDATED and 500 to
                // SERVER_INTERNAL_ERROR.
                case 200:
                    responseStatusCode = ResponseStatusCode.CONTENT_DELETED;
                    break;
                case 403:
                    responseStatusCode = ResponseStatusCode.CONTENT_NOT_UPDATED;
                    break;
                case 404:
                    responseStatusCode = ResponseStatusCode.CONTENT_NOT_UPDATED;
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error while requesting the add " +
                            "course for testing service.");
                    responseStatusCode = ResponseStatusCode.SERVER_INTERNAL_ERROR;
                    break;
            }
        }

        return responseStatusCode;
    }

    @Override
    protected void onPostExecute(ResponseStatusCode contentDeleted) {
        communicationService.onRequestCompleted(contentDeleted);
    }
}
