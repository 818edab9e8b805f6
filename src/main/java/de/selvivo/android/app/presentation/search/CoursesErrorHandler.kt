/*
 * Turns a failed course search into view model state: it stores the throwable, which may be null,
 * as the error and clears the loading flag.
 */
package de.selvivo.android.app.presentation.search

internal class CoursesErrorHandler(
    private val viewModel: SearchSharedViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        viewModel.error.value = e
        viewModel.loading.value = false
    }
}
