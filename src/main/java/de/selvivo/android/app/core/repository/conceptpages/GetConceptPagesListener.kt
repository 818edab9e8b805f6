/*
 * Converts a concept-pages response into a list: the items array is re-serialized to a string and
 * deserialized by Gson through ConceptPagesListType, whose type token keeps the list's element
 * type.
 */
package de.selvivo.android.app.core.repository.conceptpages

import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.conceptpages.ConceptPages
import org.json.JSONException
import org.json.JSONObject

internal class GetConceptPagesListener(private val successHandler: (List<ConceptPages>) -> Unit,
                                       private val failureHandler: (Throwable) -> Unit)
    : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        try {
            val gson = GsonBuilder().create()
            val conceptPages = gson.fromJson<List<ConceptPages>>(response.getJSONArray("items").toString(),
                    ConceptPagesListType().getType())

            successHandler(conceptPages)

        } catch (e: JSONException) {
            // A missing or non-array items field raises JSONException, which is forwarded as a
            // failure.
            failureHandler(e)
        }
    }
}
