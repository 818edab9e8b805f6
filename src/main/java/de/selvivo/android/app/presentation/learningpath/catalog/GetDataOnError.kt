/*
 * Error callback for the catalog load: it only clears loading.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

internal fun LPCatalogViewModel.getDataOnError(): (Throwable) -> Unit = {
    loading.value = false
}
