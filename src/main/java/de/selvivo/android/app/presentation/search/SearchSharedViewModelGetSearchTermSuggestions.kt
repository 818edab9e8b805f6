/*
 * Asks the repository for up to count suggestions for the term. On success it publishes the list.
 * On failure it replaces the list with an empty one, so the old suggestions are not left showing.
 */
package de.selvivo.android.app.presentation.search

import android.content.Context

internal suspend fun SearchSharedViewModel.getSearchTermSuggestions(
    context: Context,
    term: String,
    count: Int,
) {
    repository.getSearchTermSuggestions(
        context,
        term,
        count,
        { termSuggestions.value = it },
        { termSuggestions.value = ArrayList<String>() },
    )
}
