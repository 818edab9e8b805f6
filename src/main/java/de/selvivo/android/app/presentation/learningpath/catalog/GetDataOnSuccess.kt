/*
 * Sorts loaded catalogs into active, completed and available lists, then publishes copies of those
 * lists. A null catalog list skips all of this, so loading stays set.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category

internal fun LPCatalogViewModel.getDataOnSuccess(
    completedCategories: MutableList<Category>,
    activeCategories: MutableList<Category>,
    availableCatalog: MutableList<Catalog>
): (update: List<Catalog>?) -> Unit = { catalogs ->
    catalogs?.run {
        // Each catalog gets a copy holding only its title and uid. That copy collects the
        // catalog's categories that have no assignments.
        forEach { catalog ->
            val newCatalog = Catalog().apply {
                title = catalog.title
                uid = catalog.uid
            }
            catalog.categories.forEach { category ->
                if (category.hasAssignments()) {
                    category.catalog = catalog
                    if (category.assignmentsDetail.status == Status.COMPLETED.status) {
                        completedCategories.add(category)
                    } else {
                        activeCategories.add(category)
                    }
                } else {
                    category.catalog = newCatalog
                    newCatalog.categories.add(category)
                }
            }
            // A catalog whose categories all have assignments adds nothing to the available list.
            if (newCatalog.categories.isNotEmpty()) {
                availableCatalog.add(newCatalog)
            }
        }
        loading.value = false
        updateActiveCategories(activeCategories.toList())
        updateCompletedCategories(completedCategories.toList())
        updateAvailableCatalogs(availableCatalog.toList())
        selectedCatalogId = selectedCatalog.value?.uid
    }
}
