/*
 * Deletes a comment on the server by its uid and, after a 200 reply, removes the same comment from
 * the local database through LectureCommentsModel. doInBackground runs on a worker thread and
 * yields only a ResponseStatusCode. onPostExecute passes that code to the caller's
 * CommunicationService on the main thread.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.LectureCommentsModel;
import de.selvivo.android.dao.model.lecture.Comment;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

public class DeleteCommentService extends AsyncTask<Comment, Void, ResponseStatusCode> {

    private static final String LOG_TAG = DeleteCommentService.class.getSimpleName();

    private final CommunicationService<ResponseStatusCode> communicationService;
    private final Context context;

    public DeleteCommentService(CommunicationService<ResponseStatusCode> callerDeleteCommentService,
                                Context context){
        this.communicationService = callerDeleteCommentService;
        this.context = context;
    }

    @Override
    protected ResponseStatusCode doInBackground(Comment... params) {

        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }

        // Returned when the request fails or when the status is none of 200, 403, 404 or 500.
        ResponseStatusCode responseStatusCode = ResponseStatusCode.CONTENT_NOT_UPDATED;
        // Declared outside the try so the 200 branch can delete the same object from the local
        // database.
        Comment commentToDelete = null;
        RequestResponse response = null;
        try {
            commentToDelete = params[0];

            // The comment is addressed by its server uid, so a comment that never received one
            // from the server cannot be matched here.
            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("comments/%s", commentToDelete.getUid()));

            response = HttpConnectionProvider.getInstance()
                    .executeHttpDelete(requestUrl, null);
        } catch (Exception exception) {
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }

        if (response != null){
            switch (response.getStatusCode()) {
                // The local row is removed only after the server confirms with 200, so a failed
                // delete leaves the local comment in place.
                case 200:
                    responseStatusCode = ResponseStatusCode.CONTENT_DELETED;
                    LectureCommentsModel lectureCommentsModel =
                            new LectureCommentsModel(DBHelper.getInstance());
                    if (commentToDelete != null) {
                        lectureCommentsModel.delete(commentToDelete);
                    }
                            break;
                // 403 and 404 both map to CONTENT_NOT_UPDATED and keep the local comment.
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
