/*
 * All calls are suspend functions that report through callbacks. The four search calls share one
 * shape, query and page in and a nullable SearchResult out, while suggestions also need a Context
 * and a size.
 */
package de.selvivo.android.app.core.repository.search

import android.content.Context
import de.selvivo.android.app.presentation.search.SearchResult

/** Search by result type (one page of 10 from the given offset) and the term suggestions. */
interface SearchDataSource {

    /**
     * onSuccess may receive null, which callers have to handle.
     */
    suspend fun searchReviews(query: String, page: Int, onSuccess: (SearchResult?) -> Unit, onError: (Throwable) -> Unit)

    suspend fun searchQuestions(query: String, page: Int, onSuccess: (SearchResult?) -> Unit, onError: (Throwable) -> Unit)

    suspend fun searchLectures(query: String, page: Int, onSuccess: (SearchResult?) -> Unit, onError: (Throwable) -> Unit)

    suspend fun searchCourses(query: String, page: Int, onSuccess: (SearchResult?) -> Unit, onError: (Throwable) -> Unit)

    suspend fun getSearchTermSuggestions(
        context: Context,
        searchTerm: String,
        size: Int,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable) -> Unit
    )
}
