/*
 * Loads one page of notes, optionally filtered by a search term, with an authenticated GET. The
 * notes are read from the response's "items" array and passed to the success callback. A missing
 * or non-array "items" field and any Volley error both go to the failure callback.
 */
package de.selvivo.android.app.core.repository.notes

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.home.Note
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import org.json.JSONException
import org.json.JSONObject

class NotesRepository(private val requestQueue: RequestQueue): NotesDataSource {
    companion object {
        private var TAG = NotesRepository::class.java.simpleName
    }

    /**
     * Page size sent as the limit on every notes request, so page 2 asks for the next 10 notes.
     */
    val LIMIT = 10
    var total = 0
        private set

    override fun getNotes(page: Int, term: String?, successHandler: (notes:List<Note>) -> Unit, failureHandler: (error: Throwable) -> Unit) {
        val API = WSConfig.getNotesUrl(page, LIMIT, term)
        Log.d(TAG, "Action get all patient notes API url : " + API)

        // Get notes request
        val request = AuthRequest(Request.Method.GET, API, null,
                Response.Listener<JSONObject> { response ->
                    try {
                        val gson = GsonBuilder().create()
                        // The anonymous TypeToken subclass keeps the generic List<Note> type, so
                        // Gson can build Note objects despite erasure.
                        val notes = gson.fromJson<List<Note>>(response.getJSONArray("items").toString(),
                                object : TypeToken<List<Note>>() {}.type)
                        successHandler.invoke(notes)
                    } catch (error: JSONException) {
                        failureHandler.invoke(error)
                    }
                },
                Response.ErrorListener { error ->
                    Log.d(TAG, "Error while renaming list : " + error.localizedMessage)
                    failureHandler.invoke(error)
                })

        request.setShouldCache(false)
        requestQueue.add(request)
    }
}
