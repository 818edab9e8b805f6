/*
 * Downloads a lecture's learning materials from the platform API and replaces the copies stored
 * for that lecture in Realm. doInBackground requests lectures/{id}/dlms, reads the "dlms" array
 * with Gson and hands the list to insertOrReplace. insertOrReplace deletes the old materials and
 * links the new managed copies in one transaction. On the UI thread the listener then receives
 * null for success and failure alike.
 */
package de.selvivo.android.module.lecture.service;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LectureDlmsService extends AsyncTask<String, Void, Void> {

    private static final String LOG_TAG = LectureDlmsService.class.getSimpleName();

    private final Context context;
    private CommunicationService<Void> communicationService;

    public LectureDlmsService(CommunicationService<Void> communicationService
            , Context context) {
        this.context = context;
        this.communicationService = communicationService;
    }

    /**
     * Method to insert or replace the returned DLM's list in
     * the Realm object.
     *
     * @param dlms Learn materials list
     * @param lectureId The lecture id
     */
    private void insertOrReplace(final List<LearnMaterial> dlms,
                                 final String lectureId) {
        // The Realm instance is opened and closed on the background thread that runs
        // doInBackground.
        try (Realm realm = Realm.getDefaultInstance()) {
            final Lecture lecture = Lecture.getLecture(realm, lectureId);
            realm.executeTransaction(v -> {

                // Unlike the comments list, this list is null-checked, so a lecture with no stored
                // materials skips the delete step.
                if (lecture.getLearnMaterials() != null) {
                    // This deletes the previous material objects from the database, not just from
                    // the lecture's list.
                    lecture.getLearnMaterials().deleteAllFromRealm();
                }

                RealmList<LearnMaterial> learnMaterials = new RealmList<>();
                // An empty dlms array still runs the transaction and leaves the lecture with an
                // empty list.
                for (LearnMaterial dlm : dlms) {
                    // copyToRealmOrUpdate returns the managed copy, which is what the lecture's
                    // list must contain.
                    learnMaterials.add(realm.copyToRealmOrUpdate(dlm));
                }
                lecture.setLearnMaterials(learnMaterials);

            });
        }
    }

    @Override
    protected Void doInBackground(String... args) {
        // With no arguments the id is empty, so the request path becomes "lectures//dlms".
        String lectureId = args != null && args.length > 0 ? args[0] : "";
        RequestResponse response = null;

        try {
            response = HttpConnectionProvider.getInstance()
                    .executeHttpGet(WSConfig.getApiRequestUriForPlatformBy(context,
                            String.format(Locale.US, "lectures/%s/dlms", lectureId)));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (response != null) {
            if (response.getStatusCode() == 200) {
                String json = response.getResult();

                if (json != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        List<LearnMaterial> learnMaterials = null;
                        // A missing "dlms" key or a null parse result stores nothing, so the old
                        // materials remain.
                        if (jsonObject.has("dlms")) {
                            learnMaterials = new Gson().fromJson(jsonObject.get("dlms").toString()
                                    , new TypeToken<List<LearnMaterial>>() {}.getType());
                            if (learnMaterials != null) {
                                insertOrReplace(learnMaterials, lectureId);
                                return null;
                            }
                        }
                        return null;
                    } catch (JsonSyntaxException e) {
                        Log.e(LOG_TAG, "Can not parse the JSON response.", e);
                        return null;
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Can not execute the service API call. " + e.getMessage(), e);
                        return null;
                    }
                }
            }
            // Logs for any non-200 status, and also for a 200 response whose body is null.
            Log.e(LOG_TAG, String.format(Locale.US,
                    "User - No access. Title course: %s Status code: %s API reponse: %s",
                    lectureId, response.getStatusCode(), response.getResult()));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Called on the UI thread with null. It tells the listener the task finished, not whether
        // storing succeeded.
        if (this.communicationService != null) {
            this.communicationService.onRequestCompleted(aVoid);
        }
    }
}
