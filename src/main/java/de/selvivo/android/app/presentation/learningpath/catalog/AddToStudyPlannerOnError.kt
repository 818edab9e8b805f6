/*
 * Error callback for adding to the planner: it only clears loading and ignores the throwable.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

internal fun LPCatalogViewModel.addToStudyPlannerOnError(): (Throwable) -> Unit = {
    loading.value = false
}
