/*
 * Builds a click handler that selects a Category and raises the remove-dialog flag.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

import de.selvivo.android.model.Category

/**
 * Does the same work as onItemRemoveClicked: it stores the item as selected and then sets the flag
 * to true.
 */
private fun showRemoveDialog(
    setRemoveDialogShown: MutableState<Boolean>,
    selectedCategory: MutableState<Category>,
    item: Category
): () -> Unit = {
    selectedCategory.value = item
    setRemoveDialogShown.value = true
}
