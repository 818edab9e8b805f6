/*
 * Handles a category tap by storing the tapped category and raising the flag that shows the due
 * date dialog.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

import de.selvivo.android.model.Category

internal class LPCatalogSelectCategory(
    private val selectedCategory: MutableState<Category>,
    private val category: Category,
    private val dueDateDialogShown: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        dueDateDialogShown.value = true
        selectedCategory.value = category
    }
}
