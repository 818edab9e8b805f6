/*
 * Fetches the topic reviews of one lecture or course from the platform API on a background thread,
 * stores them on the matching Realm object and hands the parsed list to a callback. The
 * constructor fixes the content type and the callback, and execute passes the numeric id.
 * doInBackground builds the request path, parses the "topicReviews" field with Gson and calls
 * insertOrReplace. onPostExecute then delivers the list, or null on any failure, on the UI thread.
 */
package de.selvivo.android.module.medicalcourse.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.TopicReview;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TopicReviewsService extends AsyncTask<Integer, Integer, List<TopicReview>> {

    private static final String LOG_TAG = TopicReviewsService.class.getSimpleName();
    private CommunicationService<List<TopicReview>> communicationService;
    private Context context;
    /**
     * Used as the first path segment of the request URL and as the selector in insertOrReplace,
     * where only "lecture" and "course" lead to a database write.
     */
    private String type;

    public TopicReviewsService(CommunicationService<List<TopicReview>> communicationService, Context context, String type) {
        this.communicationService = communicationService;
        this.context = context;
        this.type = type;
    }

    /**
     * Writes the reviews onto an existing Lecture or Course inside one Realm transaction. Nothing
     * is stored if the object isn't found or the type matches neither case, and a null type throws
     * because a switch on a null String fails. The Realm instance is closed when the try block
     * ends.
     */
    public static void insertOrReplace(String id, List<TopicReview> topicReviews, String type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            switch (type) {
                case "lecture":
                    // A lecture is looked up by the key that Lecture.getLuid derives from the id,
                    // while a course below is looked up by the id as given.
                    Lecture lecture = Lecture.getLecture(realm, Lecture.getLuid(id));
                    if (lecture != null) {
                        realm.executeTransaction(r -> {
                            lecture.updateTopicReviews(topicReviews);
                            realm.copyToRealmOrUpdate(lecture);
                        });
                    }
                    break;
                case "course":
                    Course course = Course.getCourse(realm, id);
                    if (course != null) {
                        realm.executeTransaction(r -> {
                            course.updateTopicReviews(topicReviews);
                            realm.copyToRealmOrUpdate(course);
                        });
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<TopicReview> doInBackground(final Integer... ids) {
        // Without an argument the request falls back to id 0.
        int id = 0;
        if (ids != null && ids.length > 0) {
            id = ids[0];
        }
        RequestResponse result = null;

        try {
            HttpConnectionProvider connection = HttpConnectionProvider.getInstance();
            // With type "course" and id 42 the relative path is "course/topic-reviews/id/42.json";
            // Locale.US keeps the digits ASCII whatever the device locale. Any error here leaves
            // result null, so the method ends by returning null.
            result = connection.executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(
                    context, String.format(Locale.US, "%s/topic-reviews/id/%d.json", type, id)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "", e);
        }
        int statusCode;
        if (result != null) {
            statusCode = result.getStatusCode();
            switch (statusCode) {
                case 200:
                    String json = result.getResult();
                    if (json != null) {
                        // convert this json string to a list of topic reviews
                        List<TopicReview> topicReviewList = null;
                        try {

                            JSONObject jObject = new JSONObject(json);
                            if (jObject.has("topicReviews")) {
                                // This local shadows the type field, which is why the persistence
                                // call below reads this.type.
                                Type type = new TypeToken<List<TopicReview>>() {
                                }.getType();
                                Gson gson = new Gson();
                                // The value of "topicReviews" is taken as text and parsed again by
                                // Gson into the list type, and the reviews are stored before the
                                // list is returned. A body without that key stores nothing and
                                // returns null.
                                topicReviewList = gson.fromJson(jObject.getString("topicReviews"), type);
                                insertOrReplace(String.valueOf(id), topicReviewList, this.type);
                            }
                            return topicReviewList;
                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "Can not parse the JSON response for subportals.", e);
                            // topicReviewList is still null here when Gson itself failed to parse.
                            return topicReviewList;
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "An error occure while requesting JSON object.", e);
                            // Crashlytics
                            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("An error occur while requesting server response: %s", json), e));
                            return topicReviewList;
                        }
                    } else {
                        Log.d(LOG_TAG, "No data: " + result.getResult());
                    }
                    break;
                case 204:
                    Log.d(LOG_TAG, "No data: " + result.getResult());
                    break;
                // Any status other than 200 and 204 reaches the final null return.
                default:
                    Log.e(LOG_TAG, "No authentication: " + result.getResult());
            }

        }
        return null;
    }

    @Override
    protected void onPostExecute(List<TopicReview> topicReviews) {
        // Runs on the UI thread with the doInBackground result, which is null after a network
        // error, a status other than 200 or a body without reviews.
        if (communicationService != null) {
            communicationService.onRequestCompleted(topicReviews);
        }
    }
}
