/*
 * Runs a course search in the background. The first SearchRawData argument is serialized to JSON
 * and sent in an HTTP POST. The reply is parsed into a Course, which is always non-null and
 * carries a request status code. That Course is then handed to a CommunicationService on the UI
 * thread. The service call path is filled with the application topic given at construction.
 */
package de.selvivo.android.module.discover.service;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.selvivo.android.config.WSConfig;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.SearchRawData;
import de.selvivo.android.service.CommunicationService;
import de.selvivo.android.service.provider.HttpConnectionProvider;
import de.selvivo.android.service.response.RequestResponse;
import de.selvivo.android.service.response.ResponseStatusCode;

/**
 * It is an {@link android.os.AsyncTask} for downloading the courses provided by the API.
 *
 */
public class SearchResultCourseService extends AsyncTask<SearchRawData, Integer, Course> {

    private static final String LOG_TAG = SearchResultCourseService.class.getSimpleName();

    private final Activity context;
    private String applicationTopic;
    private final String serviceCall;
    private final CommunicationService<Course> communicationService;

    /**
     * This is a constructor for an {@link AsyncTask} implementation.
     */
    public SearchResultCourseService(CommunicationService<Course> communicationService, Activity context, String serviceCall, String applicationTopic) {
        this.context = context;
        this.communicationService = communicationService;
        this.serviceCall = serviceCall;
        this.applicationTopic = applicationTopic;
    }

    @Override
    protected Course doInBackground(SearchRawData... rawData) {
        RequestResponse response;
        // At least one SearchRawData must be passed. This access sits outside the try, and any
        // later arguments are ignored.
        SearchRawData result = rawData[0];
        try {
            Gson gson = new Gson();
            String json = gson.toJson(result);
            // Logs the full request body at debug level.
            Log.d("http", "searchRawDataJson:" + json);
            // serviceCall needs one %s slot, which is filled with applicationTopic.
            String requestUrl = String.format(this.serviceCall, applicationTopic);
            requestUrl = WSConfig.getApiRequestUriForPlatformBy(context, requestUrl);

            HttpConnectionProvider httpConnectionProvider = HttpConnectionProvider.getInstance();
            response = httpConnectionProvider.executeHttpPost(requestUrl, json);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not execute the API Call.", e);
            // Any request failure is treated the same as having no response.
            response = null;
        }

        Course course;

        if (response != null) {
            if ((response.getStatusCode() == 200) && (response.getResult() != null)) {
                String jsonServerResponse = response.getResult();
                try {
                    Gson gson = new Gson();

                    course = gson.fromJson(jsonServerResponse, Course.class);

                    if (course != null) {
                        course.setRequestStatusCode(ResponseStatusCode.CONTENT_ACCESSIBLE);
                    } else {
                        // A null result from Gson, as for an empty body, counts as no content, not
                        // as a parse failure.
                        course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
                    }
                } catch (JsonSyntaxException jse) {
                    Log.e(LOG_TAG, "Can not parse the JSON response", jse);
                    course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE_SERVER_ACCESS_BLOCKED);
                }
            } else {
                Log.e(LOG_TAG, "User - No access" + response.getResult());
                course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
            }
        } else {
            // With no response, the caller gets the same NO_CONTENT_ACCESSIBLE status as for an
            // error reply.
            course = new Course(ResponseStatusCode.NO_CONTENT_ACCESSIBLE);
        }

        return course;
    }

    @Override
    protected void onPostExecute(Course course) {
        communicationService.onRequestCompleted(course);
    }
}
