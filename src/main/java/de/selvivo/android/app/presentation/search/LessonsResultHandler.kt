/*
 * Stores a lesson search result in the view model and clears the loading flag, so the loading
 * state ends once the result arrives.
 */
package de.selvivo.android.app.presentation.search

internal class LessonsResultHandler(
    private val viewModel: SearchSharedViewModel,
) : (SearchResult) -> Unit {
    override fun invoke(result: SearchResult) {
        viewModel.lessonsResult.value = result
        viewModel.loading.value = false
    }
}
