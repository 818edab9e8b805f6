/*
 * Fetches one page of results for a single result type by routing to the matching fetcher. Only
 * lesson, concept page, question and course are handled. Any other type falls into the empty
 * branch and does nothing.
 */
package de.selvivo.android.app.presentation.search

internal suspend fun SearchSharedViewModel.getSearchResults(
    resultType: ResultType,
    term: String,
    page: Int,
) {
    when (resultType) {
        ResultType.LESSON -> getSearchResultsLesson(term, page)
        ResultType.CONCEPT_PAGE -> getSearchResultsConceptPages(term, page)
        ResultType.QUESTION -> getSearchResultsQuiz(term, page)
        ResultType.COURSE -> getSearchResultsCourses(term, page)
        else -> {}
    }
}
