/*
 * Deserializes the whole response object, not an items array, into a single ConceptPages via
 * ConceptSubPageType, then passes it to the success handler.
 */
package de.selvivo.android.app.core.repository.conceptpages

import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.conceptpages.ConceptPages
import org.json.JSONException
import org.json.JSONObject

internal class GetConceptSubPagesListener(private val successHandler: (ConceptPages) -> Unit,
                                          private val failureHandler: (Throwable) -> Unit)
    : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        try {

            val gson = GsonBuilder().create()
            // toString() re-serializes the already parsed JSONObject so Gson can read it as text.
            val conceptSubPage = gson.fromJson<ConceptPages>(response.toString(), ConceptSubPageType().getType())

            successHandler(conceptSubPage)

        } catch (e: JSONException) {
            failureHandler(e)
        }
    }
}
