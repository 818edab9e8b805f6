/*
 * Stores a course search result in the view model and clears the loading flag, so the loading
 * state ends once the result arrives.
 */
package de.selvivo.android.app.presentation.search

internal class CoursesResultHandler(
    private val viewModel: SearchSharedViewModel,
) : (SearchResult) -> Unit {
    override fun invoke(result: SearchResult) {
        viewModel.coursesResult.value = result
        viewModel.loading.value = false
    }
}
