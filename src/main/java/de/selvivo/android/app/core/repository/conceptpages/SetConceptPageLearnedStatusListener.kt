/*
 * Reports any successful learned-status update to the handler as true, and the response body is
 * never read.
 */
package de.selvivo.android.app.core.repository.conceptpages

import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

internal class SetConceptPageLearnedStatusListener(private val successHandler: (Boolean) -> Unit) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        try {

            successHandler(true)

        } catch (e: JSONException) {
        }

    }
}
