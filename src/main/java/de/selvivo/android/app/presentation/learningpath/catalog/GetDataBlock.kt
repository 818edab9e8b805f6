/*
 * Starts a catalog load by raising loading. It gives the repository a success callback bound to
 * three new empty lists, which that callback fills with active, completed and available entries.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import android.content.Context
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category

internal suspend fun LPCatalogViewModel.getDataBlock(
    context: Context
) {
    loading.value = true
    // These lists are created on every call, so each load starts sorting from empty lists.
    val newActiveCategories = mutableListOf<Category>()
    val newCompletedCategories = mutableListOf<Category>()
    val newAvailableCatalog = mutableListOf<Catalog>()

    learningPathRepository
        .getCatalogs(
            context,
            getDataOnSuccess(
                newCompletedCategories,
                newActiveCategories,
                newAvailableCatalog
            ),
            getDataOnError()
        )
}
