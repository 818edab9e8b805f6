/*
 * Handles a failed learned-status read by logging the error message only, so the caller's success
 * handler is never invoked.
 */
package de.selvivo.android.app.core.repository.conceptpages

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

internal object GetConceptPageLearnedStatusErrorListener : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Log.d(ConceptPagesRepository.TAG, "Error while renaming list : " + error.localizedMessage)
    }
}
