/*
 * Posts a new comment for a lecture to the server on a worker thread and hands the outcome to a
 * caller-supplied CommunicationService on the main thread. doInBackground serializes the given
 * comment and posts it to the lecture's comments endpoint. On a 200 reply it parses the returned
 * comment, copies its uid and formatted creation time onto the source object, and updates that
 * object in the local database through LectureCommentsModel. The returned Comment is the parsed
 * server comment after a successful 200 parse; otherwise it is a placeholder whose request status
 * code tells the caller what happened.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

public class AddCommentService extends AsyncTask<Comment, Void, Comment> {

    private static final String LOG_TAG = AddCommentService.class.getSimpleName();

    /**
     * Receives the result in onPostExecute; the constructor stores it as given.
     */
    private final CommunicationService<Comment> communicationService;
    private final Context context;

    public AddCommentService(CommunicationService<Comment> callerTask, Context context){
        this.communicationService = callerTask;
        this.context =  context;
    }

    @Override
    protected Comment doInBackground(Comment... params) {

        // Stays null when building or sending the request throws, which skips the whole status
        // switch below.
        RequestResponse response = null;

        if (params == null) {
            throw new NullPointerException("The params can not be null.");
        }

        // Default result, returned unchanged when the request fails, when the reply's status is
        // none of the four handled codes, or when the 200 body can't be parsed.
        Comment comment = new Comment(ResponseStatusCode.CONTENT_NOT_UPDATED);
        Comment commentSource = null;

        try{
            // An empty params array or a comment without a lecture throws inside this try and is
            // only logged, so the task returns the default instead of crashing.
            commentSource = params[0];
            String uId = commentSource.getLecture().getUId();

            // Only fields marked with Gson's @Expose annotation go into the request body.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            JSONObject commentRequestObj = new JSONObject(gson.toJson(commentSource));

            String requestUrl =
                    WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format("lectures/%s/comments", uId));
            Log.d(LOG_TAG, "Adding comment" + commentSource.getContent());
            response = HttpConnectionProvider.getInstance()
                    .executeHttpPost( requestUrl, commentRequestObj.toString());

        } catch (Exception exception){
            Log.e(LOG_TAG, "Can not execute the API Call.", exception);
        }

        if (response != null) {
            String commentJsonAsString = response.getResult();
            switch (response.getStatusCode()) {
                case 200:
                    try {
                        JSONObject jsonObject = new JSONObject(commentJsonAsString);
                        commentJsonAsString = jsonObject.getJSONObject("comment").toString();
                        Gson gson = new Gson();
                        comment = gson.fromJson(commentJsonAsString, Comment.class);
                        comment.setRequestStatusCode(ResponseStatusCode.CONTENT_UPDATED);

                        // Copying the server-assigned uid onto the local object before the update
                        // stores it in the database, and the delete and edit requests build their
                        // URLs from that uid.
                        commentSource.setUid(comment.getUid());
                        commentSource.setIsSynchronized(true);
                        commentSource.setCreatedAtFormated(comment.getCreatedAtFormated());

                        LectureCommentsModel lectureCommentsModel =
                                new LectureCommentsModel(DBHelper.getInstance());
                        lectureCommentsModel.update(commentSource);

                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "", e);
                    }
                    break;
                // 403 and 404 leave the placeholder at CONTENT_NOT_UPDATED, the same as its
                // default, and the local record is not touched.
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

    /**
     * Runs on the main thread after doInBackground returns, so the callback may update UI state.
     */
    @Override
    protected void onPostExecute(Comment addedComment) {
        communicationService.onRequestCompleted(addedComment);
    }

}
