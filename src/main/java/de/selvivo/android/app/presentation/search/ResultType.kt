package de.selvivo.android.app.presentation.search

/**
 * The kinds of search results, one results page each; [type] is the search resource of the
 * search gateway (search-gw/search/<site>/<type>).
 */
enum class ResultType(val type: String) {
    CONCEPT_PAGE("review"),
    SIMPLE_CONCEPT_PAGE("review"),
    LESSON("lecture"),
    COURSE("course"),
    QUESTION("question")
}
