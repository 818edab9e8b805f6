package de.selvivo.android.app.presentation.search

/** What the search screen asks of its result pages. */
interface SearchActions {
    /** Shows the results of a new search term from the first page. */
    fun search(term: String)

    /** Drops the results (the search field was cleared). */
    fun clear()
}

/** A tap on a search result (or on its bookmark button). */
interface ResultClickListener {
    fun onResultClick(item: SearchResultItem)
}

/** Asks a result page for the results of another page (10 results a page). */
interface PagingListener {
    fun loadPage(pageNumber: Int)
}

/** What result pages ask of the search screen. */
interface SearchActivityCallbacks {
    /** Shows the results page of one result type (the index of its type). */
    fun selectPage(pageIndex: Int)
}
