/*
 * Handles network errors from the single-lecture request. It logs the error and passes the
 * VolleyError to the caller's failure handler.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log

import com.android.volley.Response
import com.android.volley.VolleyError

internal class LectureFetchErrorListener(private val failureHandler: (Throwable) -> Unit) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Log.d(LectureRepository.LOG_TAG, "Error while fetching lecture : " + error.localizedMessage)
        failureHandler(error)
    }
}
