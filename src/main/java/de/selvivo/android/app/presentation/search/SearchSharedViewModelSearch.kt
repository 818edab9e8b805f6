/*
 * Starts a search across all four categories at once, calling each fetcher in turn for page 0.
 */
package de.selvivo.android.app.presentation.search

internal suspend fun SearchSharedViewModel.search(term: String) {
    getSearchResultsConceptPages(term, 0)
    getSearchResultsCourses(term, 0)
    getSearchResultsLesson(term, 0)
    getSearchResultsQuiz(term, 0)
}
