/*
 * Fetches search suggestions off the main thread and hands them back through a callback. The
 * constructor stores the callback, the requested count and the term. doInBackground builds the
 * suggest URL, runs a GET and turns an HTTP 200 body into a SearchResult with Gson. onPostExecute
 * then passes that result to the CommunicationService. Every failure path keeps the empty
 * SearchResult created at the start, so the callback never receives null.
 */
package de.selvivo.android.module.search.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;

import java.net.HttpURLConnection;

public class SearchResultSuggestionService extends AsyncTask<Void, Void, SearchResult> {

    private static final String LOG_TAG = SearchResultSuggestionService.class.getSimpleName();

    private final CommunicationService<SearchResult> communicationService;
    private String searchTerm;
    private int size;

    /**
     * Values are fixed at construction and an AsyncTask runs only once, so each new term needs a
     * new task.
     */
    public SearchResultSuggestionService(CommunicationService<SearchResult> service, Activity context, int size, String term) {
        communicationService = service;
        searchTerm = term;
        this.size = size;
    }

    @Override
    protected SearchResult doInBackground(Void... voids) {
        SearchResult mSearchResult = new SearchResult();
        // Stays null when the call throws, which skips the parsing block below and leaves the
        // empty default result.
        RequestResponse response = null;
        // The host comes from the system property selvivo.root, falling back to the built-in
        // default; the path carries the size and the term.
        try {
            // Execute the API Call.
            response = HttpConnectionProvider.getInstance().executeHttpGet(String.format("%s%s", System.getProperty("selvivo.root", "https://search.provider.example/"), String.format("suggest/selvivo_com/s=%d&term%s", size, searchTerm)));
        } catch (Exception e) {
            // Any exception from the provider is logged and swallowed, and the task then returns
            // the empty SearchResult.
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
        }

        // Parse the json object
        if (response != null) {
            // Status codes not listed here have no branch, so they return the empty result without
            // any log entry.
            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_OK: {
                    String resultText = response.getResult();
                    if (resultText != null) {
                        Gson gson = new Gson();
                        try {
                            // Gson returns null for an empty body; the null check keeps the empty
                            // default instead.
                            SearchResult parsed = gson.fromJson(resultText, SearchResult.class);
                            if (parsed != null) {
                                mSearchResult = parsed;
                            }
                        } catch (JsonParseException e) {
                            Log.e(LOG_TAG, "Can not parse the suggestion response.", e);
                        }
                        // This runs after the parse attempt, so the raw body is logged even when
                        // parsing failed.
                        Log.v(LOG_TAG, "Response of suggestion" + response.getResult());
                    }
                    break;
                }
                case HttpURLConnection.HTTP_UNAUTHORIZED:
                case HttpURLConnection.HTTP_FORBIDDEN:
                case HttpURLConnection.HTTP_NOT_FOUND:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                case HttpURLConnection.HTTP_NOT_IMPLEMENTED: {
                    // search service specific error
                    Log.e(LOG_TAG, String.format("Search service error has occur. Code: %d. Result: %s", response.getStatusCode(), response.getResult()));
                    break;
                }
            }
        }

        return mSearchResult;
    }

    @Override
    protected void onPostExecute(SearchResult result) {
        // AsyncTask calls this on the main thread after doInBackground, so the callback may update
        // UI directly.
        communicationService.onRequestCompleted(result);
    }

}
