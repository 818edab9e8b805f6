/*
 * Reports a failed sub-page request to the failure handler with the original VolleyError, after
 * logging its localized message.
 */
package de.selvivo.android.app.core.repository.conceptpages

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError

internal class GetConceptSubPagesErrorListener(private val failureHandler: (Throwable) -> Unit)
    : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        Log.d(ConceptPagesRepository.TAG, "Error while renaming list : " + error.localizedMessage)

        failureHandler(error)
    }
}
