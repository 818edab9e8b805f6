/*
 * Implements the data source by building a web-service URL from WSConfig, wrapping it in an
 * AuthRequest with a matching listener pair, and adding it to the shared Volley queue. Each call
 * returns at once, and results arrive later through the listeners, which parse the JSON and invoke
 * the caller's handlers. Caching is turned off on every request, so each call goes to the network.
 * Learned-status calls pass only a success handler, and their error listeners just log.
 */
package de.selvivo.android.app.core.repository.conceptpages

import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import de.selvivo.android.app.core.data.conceptpages.ConceptPages
import de.selvivo.android.config.WSConfig
import de.selvivo.android.service.api.AuthRequest
import java.util.Locale

class ConceptPagesRepository(private val requestQueue: RequestQueue) : ConceptPagesDataSource {

    companion object {

        /**
         * Log tag used by this class and by every error listener in this package.
         */
        internal var TAG = ConceptPagesRepository::class.java.simpleName
    }


    override fun getConceptPageLearnedStatus(articleId: String, successHandler: (Boolean) -> Unit) {
        val url = WSConfig.getConceptPageLearnedStatus(articleId)

        Log.d(TAG, "Action GET Concept Pages Learned Status API url : " + url)

        val request = AuthRequest(Request.Method.GET, url, null, GetConceptPageLearnedStatusListener(successHandler),
                GetConceptPageLearnedStatusErrorListener)
        // Disables Volley's response cache so a status read reflects the server's current state
        // rather than an earlier response.
        request.setShouldCache(false)
        requestQueue.add(request)
    }


    override fun getConceptPages(successHandler: (List<ConceptPages>) -> Unit,
                                 failureHandler: (Throwable) -> Unit) {
        val url = WSConfig.getConceptPagesUrl()
        Log.d(ConceptPagesRepository.TAG, "Action get all concept pages API url : $url")

        val request = AuthRequest(Request.Method.GET, url, null, GetConceptPagesListener(successHandler, failureHandler),
                GetConceptPagesErrorListener(failureHandler))
        request.setShouldCache(false)
        requestQueue.add(request)
    }


    override fun getConceptSubPages(catalogId: String,
                                    categoryId: String,
                                    successHandler: (ConceptPages) -> Unit,
                                    failureHandler: (Throwable) -> Unit) {
        // The template's placeholders are filled with categoryId first, then catalogId, and
        // Locale.US keeps formatting independent of the device locale.
        val url = String.format(Locale.US, WSConfig.getConceptSubPagesUrl(), categoryId, catalogId)
        Log.d(ConceptPagesRepository.TAG, "Action get all concept sub pages API url : $url")

        val request = AuthRequest(Request.Method.GET, url, null, GetConceptSubPagesListener(successHandler, failureHandler),
                GetConceptSubPagesErrorListener(failureHandler))
        request.setShouldCache(false)
        requestQueue.add(request)
    }


    /**
     * The status goes into the URL as an Int, and the listener reports true for any successful
     * response without reading its body.
     */
    override fun setConceptPageLearnedStatus(status: Int, articleId: String, successHandler: (Boolean) -> Unit) {
        val url = WSConfig.putConceptPageLearnedStatus(articleId, status)

        Log.d(TAG, "Action PUT Concept Pages Learned Status API url : " + url)

        val request = AuthRequest(Request.Method.PUT, url, null, SetConceptPageLearnedStatusListener(successHandler),
                SetConceptPageLearnedStatusErrorListener)
        request.setShouldCache(false)
        requestQueue.add(request)
    }
}
