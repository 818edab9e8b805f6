/*
 * Fetches the available content languages and sends the chosen one back, both to the same
 * content-languages URL through authenticated Volley requests on the shared queue. The GET turns
 * the JSON response into ContentLanguages with Gson and passes it to the success handler. The PUT
 * sends the language code and registers no listeners, so its result is not reported to the caller.
 */
package de.selvivo.android.app.core.repository.contentlanguage

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.GsonBuilder
import de.selvivo.android.app.core.data.contentlanguages.ContentLanguages
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import de.selvivo.android.utils.AppSharedPreferences
import org.json.JSONObject

class ContentLanguageRepository(private val requestQueue: RequestQueue, private val preferences: AppSharedPreferences): ContentLanguageDataSource {
    companion object {
        private var TAG = ContentLanguageRepository::class.java.simpleName
    }

    override fun getContentLanguages(successHandler: (contentLanguages: ContentLanguages) -> Unit) {
        val API = WSConfig.getContentLanguagesUrl()
        Log.d(TAG, "GET Action content languages API url : $API")

        val request = AuthRequest(Request.Method.GET, API, null,
                Response.Listener { response ->
                    Log.d(TAG, "Success content languages get")
                    val contentLanguages: ContentLanguages = GsonBuilder()
                            .create()
                            .fromJson(response.toString(), ContentLanguages::class.java)

                    successHandler.invoke(contentLanguages)
                },
                Response.ErrorListener { error ->
                    Log.d(TAG, "Error content languages getting : " + error.localizedMessage)
                })

        // Caching is off, so each call goes to the network instead of returning a stored earlier
        // response.
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    override fun setContentLanguage(language: String) {
        val postObject = JSONObject()
        // The server receives the language under the key "code", for example {"code": "de"} for
        // language "de".
        postObject.put("code",  language)

        val API = WSConfig.getContentLanguagesUrl()
        Log.d(TAG, "PUT Action content languages API url : $API")

        // Set content language request
        val request = AuthRequest(com.android.volley.Request.Method.PUT, API, postObject,
                null, null)

        request.setShouldCache(false)
        requestQueue.add(request)
    }
}
