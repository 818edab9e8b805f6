/*
 * Downloads a lecture's comments from the platform API and replaces that lecture's stored comments
 * in Realm. doInBackground requests lectures/{id}/comments and reads the "comments" array with
 * Gson. It then calls insertOrReplace, which marks each comment and each reply as synchronized
 * before storing them. The listener is notified with null on the UI thread whether the fetch
 * succeeded or failed, so it learns only that the task finished.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LectureCommentsService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureCommentsService.class.getSimpleName();

    private Context context;
    private CommunicationService<Void> communicationService;

    public LectureCommentsService(CommunicationService<Void> communicationService
            , Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    /**
     * Method to insert or replace the returned Comments list in
     * the Realm object.
     *
     * @param comments A list of Comment objects
     */
    private void insertOrReplace(final List<Comment> comments,
                                 final String lectureId) {
        // Try-with-resources closes this thread's Realm instance even if the transaction throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureId);
            // Deleting the old comments and linking the new ones happen in one transaction, so a
            // failure partway through leaves the previous comments in place. The exception then
            // reaches the generic catch in doInBackground.
            realm.executeTransaction(v -> {
                // This removes the old comment objects from the database, not just their links
                // from the lecture.
                lecture.getComments().deleteAllFromRealm();
                RealmList<Comment> comments1 = new RealmList<>();

                for (Comment comment : comments) {
                    // The flag is set before copying so that the stored copies carry it. Replies
                    // are flagged too, because they are stored with their parent.
                    comment.setSynchronized(true);

                    if (comment.hasReplies()) {
                        for (Comment reply : comment.getReplies()) {
                            reply.setSynchronized(true);
                        }
                    }

                    // copyToRealmOrUpdate returns the managed object, and the list must hold that
                    // object rather than the detached Gson instance.
                    comments1.add(realm.copyToRealmOrUpdate(comment));
                }

                lecture.setComments(comments1);
            });
        }
    }

    @Override
    protected Void doInBackground(String... args) {
        // With no arguments the id is empty and the request path becomes "lectures//comments".
        String lectureId = args != null &&  args.length > 0 ? args[0] : "";
        RequestResponse response = null;

        try {
            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format(Locale.US, "lectures/%s/comments", lectureId)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            if (response.getStatusCode() == 200) {
                String json = response.getResult();

                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        List<Comment> comments = null;
                        // If the key is missing or the parse yields null, nothing is stored and
                        // the existing comments stay as they are.
                        if (jsonObject.has("comments")) {
                            comments = new Gson().fromJson(jsonObject.get("comments").toString()
                                    , new TypeToken<List<Comment>>() {}.getType());
                            if (comments != null) {
                                insertOrReplace(comments, lectureId);
                                return null;
                            }
                        }
                        return null;
                    } catch (JsonSyntaxException e) {
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        return null;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Can not execute the service API call. "+ e.getMessage(), e);
                        return null;
                    }
                }
            }
            // Reached for a non-200 status and also for a 200 response with a null body, and both
            // are logged with the same "No access" message.
            Log.e(LOG_TAG, String.format(Locale.US,
                    "User - No access. Title course: %s Status code: %s API reponse: %s",
                    lectureId, response.getStatusCode(), response.getResult()));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // aVoid is always null, and no listener means no notification.
        if (this.communicationService != null) {
            this.communicationService.onRequestCompleted(aVoid);
        }
    }

}
