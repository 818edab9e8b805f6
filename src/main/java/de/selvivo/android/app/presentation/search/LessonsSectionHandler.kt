/*
 * Sends a non-null search result to the adapter's third section, then reports it to the fragment.
 * Null results are dropped.
 */
package de.selvivo.android.app.presentation.search

import de.selvivo.android.app.presentation.search.SearchResult

internal class LessonsSectionHandler(private val fragment: AllSearchFragment) : Function1<SearchResult?, Unit> {
        override fun invoke(it: SearchResult?) {
            it?.let {
                // If the fragment has no results adapter yet, only onResultLoaded runs.
                fragment.resultsAdapter?.setThirdSectionResult(it)
                fragment.onResultLoaded(it)
            }
        }
    }
