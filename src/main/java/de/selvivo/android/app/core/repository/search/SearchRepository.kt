/*
 * Runs typed searches and search-term suggestions against a search gateway over HTTP, then adds
 * per-user state to the results before handing them back. Each typed search goes to
 * getSearchResults, which builds an encoded query URL and calls fetch on the IO dispatcher. It
 * parses the JSON with Gson and, depending on the resource string, adds quiz answer states or
 * bookmark flags to the matching elements. fetch is the shared HTTP step: it attaches cookies,
 * maps status codes to ApiResponse and posts EventBus events for statuses 401 and 593. Apart from
 * the API client and the bookmarks source, no state is kept between calls.
 */
package de.selvivo.android.app.core.repository.search

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException

import de.selvivo.android.app.api.ApiClient
import de.selvivo.android.app.api.ApiResponse
import de.selvivo.android.app.core.repository.bookmarks.BookmarksDataSource
import de.selvivo.android.app.presentation.maintenance.MaintenanceModeActivity
import de.selvivo.android.app.presentation.search.ResultType

import de.selvivo.android.app.api.UnauthorizedEvent

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.HashSet
import java.util.Locale

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException

import de.selvivo.android.app.presentation.search.QuestionAnswerStates
import de.selvivo.android.app.presentation.search.SearchResult

import urls.UrlBuilder

import org.greenrobot.eventbus.EventBus

/**
 * Implements SearchDataSource. Every typed search goes through getSearchResults with its own
 * resource name, and results reach the caller only through the onSuccess and onError callbacks.
 */
class SearchRepository(private val client: ApiClient, private val bookmarksRepository: BookmarksDataSource) :
    SearchDataSource {
    /**
     * Delegates with resource "review". getSearchResults uses that string as the URL path segment
     * and compares it with ResultType type values to decide whether any enrichment runs.
     */
    override suspend fun searchReviews(
        query: String,
        page: Int,
        onSuccess: (SearchResult?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getSearchResults(query, page, "review", onSuccess, onError)
    }

    /**
     * Delegates with resource "question". If this string equals ResultType.QUESTION.type, the
     * parsed result also gets answer states before onSuccess is called.
     */
    override suspend fun searchQuestions(
        query: String,
        page: Int,
        onSuccess: (SearchResult?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getSearchResults(query, page, "question", onSuccess, onError)
    }

    /**
     * Builds the suggest URL through buildContextUrl, which needs the Context, unlike the search
     * URLs. For searchTerm "heart attack" and size 5, the query becomes
     * platform=android&s=5&term=heart+attack&version=1, because URLEncoder turns spaces into plus
     * signs.
     */
    override suspend fun getSearchTermSuggestions(
        context: Context,
        searchTerm: String,
        size: Int,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        Log.d(TAG, "requesting GET search term suggestions result for : $searchTerm")
        // UTF-8 is a standard charset on every Java platform, so this catch is not expected to
        // run; if it did, encode would stay null and String.format would write the text null into
        // the term parameter.
        val encode: String? = try {
            URLEncoder.encode(searchTerm, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }
        // Locale.US keeps the %d values as ASCII digits whatever the device locale is.
        val url =
            String.format(
                Locale.US,
                UrlBuilder.buildContextUrl(context, "search-gw/suggest/selvivo_com?platform=%s&s=%d&term=%s&version=%d"),
                "android",
                size,
                encode,
                1
            )
        Log.d(TAG, "API url : $url")

        // The fetch call runs on the IO dispatcher, so the network round trip does not block the
        // caller's dispatcher; the body is decoded directly as a list of strings.
        val response = withContext(Dispatchers.IO) { fetch<List<String>>(url) }
        // Only an exact 200 counts as success here; every other response goes to the else branch.
        if (response is ApiResponse.Success && response.code == 200) {
            // Because onSuccess runs inside this try, an exception thrown by the caller's own
            // callback is also reported through onError.
            try {
                val result: List<String> = response.body
                onSuccess(result)
                Log.d(TAG, "Successfully received search term suggestions result : ${response.body}")
            } catch (throwable: Exception) {
                onError(throwable)
            }
        } else {
            // The cast lets the log line and onError read code, result and exception from the
            // error response.
            response as ApiResponse.Error
            Log.d(
                TAG,
                "Error receiving search term suggestions: Code - ${response.code}. Result - ${response.result}",
                response.exception
            )
            onError(response.exception)
        }
    }


    override suspend fun searchLectures(
        query: String,
        page: Int,
        onSuccess: (SearchResult?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getSearchResults(query, page, "lecture", onSuccess, onError)
    }

    override suspend fun searchCourses(
        query: String,
        page: Int,
        onSuccess: (SearchResult?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        getSearchResults(query, page, "course", onSuccess, onError)
    }


    /**
     * Collects the ids of all result elements and requests their answer states in one call, then
     * copies each state onto the element with the same id. For elements "12" and "40", the request
     * is sc/quiz/answers?ids=12,40, and an answer with id 40 sets the answer state of element
     * "40".
     */
    suspend fun addExtraInfoForQuestions(
        searchResult: SearchResult, onSuccess: (SearchResult?) -> Unit,
        onError: (Throwable) -> Unit
    ) {

        // If data or elements is null, the builder stays empty and the request is still sent with
        // an empty ids parameter.
        val searchResultIds = searchResult.data?.elements?.map { it.id }
        val stringBuilder = StringBuilder()
        val searchResultIdsWithSeparator = stringBuilder.apply {
            if (searchResultIds != null) {
                searchResultIds.joinTo(this, separator = ",")
            }
        }

        val url = UrlBuilder.buildUrl(
            String.format(Locale.US, "sc/quiz/answers?ids=%s", searchResultIdsWithSeparator)
        )
        Log.d(TAG, "Action get question answer state by Ids API url : $url")

        val response = withContext(Dispatchers.IO) { fetch<String>(url) }
        if (response is ApiResponse.Success && response.code == 200) {
            // A null or empty body is treated as having no answer states, so the result is passed
            // on unchanged.
            val jsonResult = response.body as? String

            if (!jsonResult.isNullOrEmpty()) {
                try {
                    val answerStates: QuestionAnswerStates =
                        Gson().fromJson(jsonResult, QuestionAnswerStates::class.java)
                    // Each answer is compared with every element by turning its numeric id into a
                    // string. An element whose extraInfo is null is skipped by the safe call.
                    if (answerStates.answers.isNotEmpty()) {
                        for (questionListById in answerStates.answers) {
                            searchResult.data?.elements?.let {
                                for (searchResultElement in it) {
                                    if (TextUtils.equals(searchResultElement.id, questionListById.id.toString())) {
                                        searchResultElement.extraInfo?.answerState = questionListById.state
                                    }
                                }
                            }
                        }
                    }
                    // The elements are changed in place, so the same SearchResult object passed in
                    // is the one handed to onSuccess.
                    onSuccess(searchResult)
                } catch (exception: JsonParseException) {
                    onError(exception)
                }
            } else {
                onSuccess(searchResult)
            }
        } else {
            response as ApiResponse.Error
            Log.d(
                TAG,
                "Error while getting question answer state by Ids: Code - ${response.code}. Result - ${response.result}",
                response.exception
            )
            onError(response.exception)
        }
    }

    /**
     * Shared by all typed searches. The page value goes unchanged into f, and the page size is
     * fixed at 10 in s. A result reaches onSuccess at most once, either directly or from inside an
     * enrichment callback.
     */
    suspend fun getSearchResults(
        query: String, page: Int, resource: String,
        onSuccess: (SearchResult?) -> Unit, onError: (Throwable) -> Unit
    ) {
        val encode: String? = try {
            URLEncoder.encode(query, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        }

        // For resource "lecture", query "heart attack" and page 2, this gives
        // search-gw/search/selvivo_com/lecture?q=heart+attack&f=2&s=10.
        val url = UrlBuilder.buildUrl(
            String.format(
                Locale.US,
                "search-gw/search/lecturio_com/%s?q=%s&f=%d&s=%d",
                resource,
                encode,
                page,
                10
            )
        )

        Log.d(TAG, "Action get search API url : $url")

        // The body is fetched as plain text and parsed with Gson below, rather than decoded by the
        // HTTP client.
        val repositoryResult = withContext(Dispatchers.IO) { fetch<String>(url) }
        if (repositoryResult is ApiResponse.Success && repositoryResult.code == 200) {
            try {
                val searchResult: SearchResult =
                    Gson().fromJson((repositoryResult.body as? String).toString(), SearchResult::class.java)

                // The resource string picks the post-processing step. The question type adds
                // answer states, the lesson type adds lecture bookmark flags, the course type adds
                // course bookmark flags, and any other type is returned exactly as parsed.
                when (resource) {
                    ResultType.QUESTION.type -> {
                        addExtraInfoForQuestions(searchResult, onSuccess, onError)
                    }
                    ResultType.LESSON.type -> {

                        // The bookmarked ids go into a set, so that looking up each result id
                        // takes constant time.
                        val ids: MutableSet<Int> = HashSet()

                        // onSuccess and onError are called from inside the bookmark source's
                        // callbacks, so the search result is delivered only after the bookmarks
                        // arrive. A bookmark failure is forwarded to onError in place of the
                        // result.
                        bookmarksRepository.getBookmarkedLectures({
                            if (it != null && it.isNotEmpty()) {
                                for (i in it) {
                                    ids.add(i.id)
                                }

                                // Element ids are strings, while bookmark ids are Ints, so each id
                                // is converted with toInt before the lookup. With bookmarks {7,
                                // 15} and elements "3" and "15", only element "15" gets bookmarked
                                // = true.
                                val searchResultIds = searchResult.data?.elements?.map { it.id }

                                if (searchResultIds?.isNotEmpty() == true) {
                                    for (searchResultId in searchResultIds) {
                                        // Null or empty element ids are skipped before the
                                        // conversion.
                                        if (!searchResultId.isNullOrEmpty()) {
                                            if (ids.contains(searchResultId.toInt())) {
                                                searchResult.data?.elements?.let {
                                                    for (searchResultElement in it) {
                                                        if (TextUtils.equals(
                                                                searchResultElement.id,
                                                                searchResultId
                                                            )
                                                        ) {
                                                            searchResultElement.extraInfo?.bookmarked = true
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                onSuccess(searchResult)
                            } else {
                                // With no bookmarks at all, the result is delivered without any
                                // flags set.
                                onSuccess(searchResult)
                            }
                        }, {
                            onError(it)
                        })
                    }
                    // Works the same way as the lesson branch, but reads bookmarked courses from
                    // the bookmarks source.
                    ResultType.COURSE.type -> {
                        val ids: MutableSet<Int> = HashSet()

                        bookmarksRepository.getBookmarkedCourses({
                            if (it != null && it.isNotEmpty()) {
                                for (i in it) {
                                    ids.add(i.id)
                                }
                                val searchResultIds = searchResult.data?.elements?.map { it.id }

                                if (searchResultIds?.isNotEmpty() == true) {
                                    for (searchResultId in searchResultIds) {
                                        if (!searchResultId.isNullOrEmpty()) {
                                            if (ids.contains(searchResultId.toInt()))
                                                searchResult.data?.elements?.let {
                                                    for (searchResultElement in it) {
                                                        if (TextUtils.equals(
                                                                searchResultElement.id,
                                                                searchResultId
                                                            )
                                                        ) {
                                                            searchResultElement.extraInfo?.bookmarked = true
                                                        }
                                                    }
                                                }
                                        }
                                    }
                                }

                                onSuccess(searchResult)
                            } else {
                                onSuccess(searchResult)
                            }
                        }, {
                            onError(it)
                        })
                    }
                    else -> {
                        onSuccess(searchResult)
                    }
                }
            } catch (e: JsonParseException) {
                onError(e)
            }
        } else {
            // The error from fetch is logged with its status code and body, and its exception is
            // passed to onError.
            repositoryResult as ApiResponse.Error
            Log.d(
                TAG,
                "Error while getting search result: Code - ${repositoryResult.code}. Result - ${repositoryResult.result}",
                repositoryResult.exception
            )
            onError(repositoryResult.exception)
        }
    }


    // Sends a GET request with cookies and maps the HTTP status to an ApiResponse
    private suspend inline fun <reified T> fetch(url: String): ApiResponse<T> {
        // Returns an ApiResponse unless the coroutine is cancelled. Any other exception from
        // building, sending or decoding the request is passed to logAndWrapException, and its
        // result is returned.
        return try {
            // Every request is a GET with JSON Accept and Content-Type headers. The cookies from
            // the client's cookie store are put on the request before it is sent.
            val response = client.client.prepareRequest {
                url(url)
                accept(ContentType.Application.Json)
                contentType(ContentType.Application.Json)
                client.cookieStore.installCookies(this)
                method = HttpMethod.Get
            }.execute()
            // The 401 and 593 cases are checked before the ranges, because 593 would otherwise
            // match 300..599 and skip the maintenance event.
            when (response.status.value) {
                // A 401 posts an UnauthorizedEvent on the EventBus before the error is returned
                // to the caller.
                HttpStatusCode.Unauthorized.value -> {
                    EventBus.getDefault().post(UnauthorizedEvent())
                    ApiResponse.Error(
                        result = response.bodyAsText(),
                        exception = Exception("Client Unauthorized: HTTP ${HttpStatusCode.Unauthorized.value}"),
                        code = response.status.value
                    )
                }
                // Server reports maintenance mode with status 593
                593 -> {
                    EventBus.getDefault().post(MaintenanceModeActivity.MaintenanceModeEvent())
                    ApiResponse.Error(
                        result = response.bodyAsText(),
                        exception = Exception("Maintenance: HTTP 593"),
                        code = response.status.value
                    )
                }
                in 200..299 -> ApiResponse.Success(response.status.value, response.call.body<T>())
                in 300..599 -> {
                    val body = response.bodyAsText()
                    ApiResponse.Error(
                        body,
                        Exception(body),
                        response.status.value
                    )
                }
                else -> ApiResponse.Error(result = null, exception = Exception("Unknown error"), code = -1)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiClient.logAndWrapException(e)
        }
    }

    companion object {
        /**
         * The simple class name is used as the tag for every Log call in this class.
         */
        private val TAG = SearchRepository::class.java.simpleName
    }

}
