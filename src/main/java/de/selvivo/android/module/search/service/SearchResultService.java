/*
 * Runs a paged search for one product type in the background and returns the result to a
 * CommunicationService on the main thread. doInBackground asks WSConfig for the search URI built
 * from type, term, start page and page size, then performs a GET. On status 200 it reads the
 * nested hits object into a SearchResult. Unlike the questions search, the callback always gets a
 * non-null SearchResult tagged with the product type; on failure its entry list stays null and its
 * total stays 0.
 */
package de.selvivo.android.module.search.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity;
import de.selvivo.android.config.WSConfig;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultService extends AsyncTask<Void, Void, SearchResult> {

    private static final String LOG_TAG = SearchResultService.class.getSimpleName();

    /**
     * Values passed as productType. They are forwarded unchanged into the search URI and copied
     * into the result's type.
     */
    public final static String LECTURE_SERVICE = "lecture";
    public final static String COURSE_SERVICE = "course";
    public final static String DLM_SERVICE = "dlm";
    public final static String REVIEW_SERVICE = "review";
    private final CommunicationService<SearchResult> communicationService;
    private final String productType;
    private String searchTerm;
    private int fromPage;
    private int size;

    public SearchResultService(CommunicationService<SearchResult> communicationService, Activity activity, String productType, String searchTerm, int fromPage, int size) {
        this.communicationService = communicationService;
        this.productType = productType;
        this.searchTerm = searchTerm;
        this.fromPage = fromPage;
        this.size = size;
    }

    @Override
    protected SearchResult doInBackground(Void... params) {
        // Created before the request, so the type is set even when the call or the parsing fails.
        SearchResult result = new SearchResult();
        result.setType(productType);
        RequestResponse requestResponse = null;
        try {
            String searchUri = WSConfig.getSearchUri(productType, searchTerm, fromPage, size);

            requestResponse = HttpConnectionProvider.getInstance().executeHttpGet(searchUri);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        if (requestResponse != null) {
            switch (requestResponse.getStatusCode()) {
                case 200:
                    String responseBody = requestResponse.getResult();
                    if (responseBody != null) {
                        JsonObject responseObj = null;
                        try {
                            responseObj = new JsonParser().parse(responseBody).getAsJsonObject();
                        } catch (JsonParseException | IllegalStateException e) {
                            Log.e(LOG_TAG, "Search response is not a JSON object.", e);
                        }
                        if (responseObj != null && responseObj.has("hits")) {
                            JsonObject hits = responseObj.getAsJsonObject("hits");
                            // The list sits one level down; for example, {"hits": {"total": 2,
                            // "hits": [...]}} gives a total of 2 and two entries.
                            if (hits.has("hits")) {
                                Type type = new TypeToken<List<SearchEntry>>() {
                                }.getType();
                                result.setTotal(Integer.valueOf(hits.get("total").toString()));
                                result.setSearchEntryList(new Gson().fromJson(hits.get("hits"), type));
                            }
                        }
                        Log.v(LOG_TAG, "Response" + requestResponse.getResult());
                    }
                    break;
                // These codes are only logged, and the callback still receives the result with
                // only its type set.
                case 404:
                case 401:
                case 403:
                case 500:
                case 501:
                    Log.e(LOG_TAG, String.format("Search service error has occur. Code: %d. Result: %s", requestResponse.getStatusCode(), requestResponse.getResult()));
                    break;
                // maintenance mode
                case 593:
                    // The sticky post lets a maintenance screen that subscribes later still
                    // receive the event.
                    EventBus.getDefault().postSticky(new MaintenanceModeActivity.MaintenanceModeEvent());
                    break;
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(SearchResult result) {
        communicationService.onRequestCompleted(result);
    }
}
