/*
 * Parses a learned-status response by mapping the first element of its items array to Learned with
 * Gson and passing its learned flag on.
 */
package de.selvivo.android.app.core.repository.conceptpages

import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.conceptpages.Learned
import org.json.JSONException
import org.json.JSONObject

internal class GetConceptPageLearnedStatusListener(private val successHandler: (Boolean) -> Unit) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        try {
            val gson = GsonBuilder().create()
            // A missing or empty items array throws JSONException, which is caught, and the
            // handler is then not called.
            val learnedData = gson.fromJson(response.getJSONArray("items").get(0).toString(), Learned::class.java)

            successHandler(learnedData.learned)

        } catch (e: JSONException) {
        }

    }
}
