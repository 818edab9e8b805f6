/*
 * Receives network errors from the learning objectives request in LectureRepository and only
 * writes them to the debug log.
 */
package de.selvivo.android.app.core.repository.lecture

import android.util.Log

import com.android.volley.Response
import com.android.volley.VolleyError

internal object LearningObjectivesErrorListener : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        Log.d(LectureRepository.LOG_TAG, "Error getting learning objectives content : " + error.localizedMessage)
    }
}
