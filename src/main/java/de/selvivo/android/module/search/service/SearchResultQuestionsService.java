/*
 * Runs a question search off the main thread and hands the parsed questions to a
 * CommunicationService callback on the main thread. doInBackground URL-encodes the term, fills a
 * path template with it, turns that into a platform request URI and performs a GET. The JSON body
 * is then read from data.questions or from items. Error codes are only logged, and the maintenance
 * code posts a sticky event for the maintenance screen. Any failure ends with null being passed to
 * the callback, so the callback must accept null.
 */
package de.selvivo.android.module.search.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Question;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultQuestionsService extends AsyncTask<Void, Void, List<Question>> {

    private static final String LOG_TAG = SearchResultQuestionsService.class.getSimpleName();

    private final Context context;
    private final CommunicationService<List<Question>> communicationService;
    private String searchTerm;

    public SearchResultQuestionsService(CommunicationService<List<Question>> communicationService, Context context, String searchTerm) {
        this.communicationService = communicationService;
        this.context = context;
        this.searchTerm = searchTerm;
    }

    /**
     * Both templates carry one %s placeholder, which doInBackground fills with the encoded search
     * term.
     */
    private String getWsQuestionsSearch() {
        String ENDRISS_APP_PACK = "de.selvivo.android.Endriss";
        // The application id of this build is compared with the Endriss package
        if (TextUtils.equals("de.selvivo.android.SelvivoMed", ENDRISS_APP_PACK)) {
            return "restricted/search/question?q=%s";
        } else {
            return "quiz/spaced-repetition/questions/search/0/status/all.json?q=%s&s=0";
        }
    }

    @Override
    protected List<Question> doInBackground(Void... params) {
        // Stays null on every path that does not parse a question list, including a null search
        // term, a failed request and any status other than 200.
        List<Question> questions = null;
        RequestResponse requestResponse = null;
        try {
            if (searchTerm != null) {
                String encodedSearchT = null;
                try {
                    // URL encoding turns spaces into '+' and escapes other reserved characters, so
                    // "heart rate" is sent as "heart+rate".
                    encodedSearchT = URLEncoder.encode(searchTerm, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String restrictedSearchQuestionsRequest = WSConfig.getApiRequestUriForPlatformBy(context, WSConfig.buildServiceURL(getWsQuestionsSearch(), encodedSearchT));
                // Any exception from building the URI or from the GET is caught below, which
                // leaves requestResponse null so that no status is handled.
                requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(restrictedSearchQuestionsRequest);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200:
                    String result = requestResponse.getResult();

                    if (result != null) {
                        Log.v(LOG_TAG, "Result of questions: " + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.has("data")) {
                                JSONObject data = json.getJSONObject("data");
                                if (data.has("questions"))
                                    questions = new Gson().fromJson(data.get("questions").toString(), new TypeToken<List<Question>>() {
                                    }.getType());
                            }

                            // Checked after data.questions, so when a response holds both keys the
                            // items list wins.
                            if (json.has("items"))
                                questions = new Gson().fromJson(json.get("items").toString(), new TypeToken<List<Question>>() {
                                }.getType());

                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "Can not parse the JSON response", e);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                // These codes are only logged, and the caller still receives null.
                case 404:
                case 401:
                case 403:
                case 500:
                case 501:
                    Log.e(LOG_TAG, String.format("Lecture service error has occur. Code: %d. Result: %s", requestResponse.getStatusCode(), requestResponse.getResult()));
                    break;

                // maintenance mode
                case 593:
                    // The sticky post keeps the event on the bus, so a subscriber that registers
                    // later still receives it.
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
            }
        }

        return questions;
    }

    @Override
    protected void onPostExecute(List<Question> result) {
        // Runs on the main thread, so the callback may touch views directly.
        communicationService.onRequestCompleted(result);
    }
}
