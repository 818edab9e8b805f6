/*
 * Sends a comment's new text to the server and, on a 200 reply, copies the server's content back
 * onto the local comment, marks it synchronized and updates it in the local database. The request
 * body holds only the content field and is posted to the comment's own uid path, not the lecture
 * path used when adding. The result given to the caller's CommunicationService on the main thread
 * is the parsed server comment after success. Otherwise it is a placeholder whose status code
 * describes the failure.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.dao.DBHelper;
import de.selvivo.android.dao.model.LectureCommentsModel;
import de.selvivo.android.dao.model.lecture.Comment;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCommentService extends AsyncTask<Comment, Void, Comment> {

    private static final String LOG_TAG = EditCommentService.class.getSimpleName();

    private final CommunicationService<Comment> communicationService;
    private final Context context;

    public EditCommentService(CommunicationService<Comment> callerEditCommentService,
                              Context context) {
        this.communicationService = callerEditCommentService;
        this.context = context;
    }

    @Override
    protected Comment doInBackground(Comment... params) {
        RequestResponse response = null;

        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }

        // Placeholder result for failed requests, unparsable replies and unhandled status codes.
        Comment comment = new Comment(ResponseStatusCode.CONTENT_NOT_UPDATED);
        // Kept outside the try so the 200 branch can update the same object the caller passed in.
        Comment commentSource = null;
        try {
            commentSource = params[0];
            // Only the content is sent, for example {"content":"new text"}; no other field of the
            // comment is part of the edit request.
            JSONObject commentContentJson = new JSONObject();
            commentContentJson.put("content", commentSource.getContent());
            Log.d(LOG_TAG, "commentContentJson:" + commentContentJson);

            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("comments/%s",
                                    String.valueOf(commentSource.getUid())));
            response = HttpConnectionProvider.getInstance()
                    .executeHttpPost(requestUrl, commentContentJson.toString());
        } catch (Exception exception) {
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }

        if (response != null) {
            String commentJsonAsString = response.getResult();
            switch (response.getStatusCode()) {
                case 200:
                    try {
                        JSONObject jsonObject = new JSONObject(commentJsonAsString);
                        // The edited comment comes wrapped in a "comment" object; if it is
                        // missing, JSONException leaves the placeholder as the result.
                        commentJsonAsString = jsonObject.getJSONObject("comment").toString();
                        Gson gson = new Gson();
                        comment = gson.fromJson(commentJsonAsString, Comment.class);
                        comment.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);

                        // This break leaves the switch, so a missing source object skips the local
                        // update while the parsed comment is still returned.
                        if (commentSource == null){
                            break;
                        }
                        // Taking the content from the server reply keeps the local copy equal to
                        // what the server stored.
                        commentSource.setContent(comment.getContent());
                        commentSource.setIsSynchronized(true);

                        LectureCommentsModel lectureCommentsModel =
                                new LectureCommentsModel(DBHelper.getInstance());
                        lectureCommentsModel.update(commentSource);

                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "", e);
                    }
                    break;
                // 403 and 404 set CONTENT_NOT_UPDATED, the same as the default, and leave the
                // local comment unchanged.
                case 403:
                    comment.setRequestStatusCode(ResponseStatusCode.CONTENT_NOT_UPDATED);
                    break;
                case 404:
                    comment.setRequestStatusCode(ResponseStatusCode.CONTENT_NOT_UPDATED);
                    break;
                case 500:
                    Log.e(LOG_TAG, "Internal server error while requesting the add " +
                            "course for testing service.");
                    comment.setRequestStatusCode(ResponseStatusCode.SERVER_INTERNAL_ERROR);
                    break;
            }
        }

        return comment;
    }

    @Override
    protected void onPostExecute(Comment editedComment) {
        communicationService.onRequestCompleted(editedComment);
    }

}
