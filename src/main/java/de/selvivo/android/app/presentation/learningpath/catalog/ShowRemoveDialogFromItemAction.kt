/*
 * Builds a click handler that marks a Category as selected and shows the remove dialog.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

import de.selvivo.android.model.Category

/**
 * The body matches showRemoveDialog. Both write the same two states in the same order.
 */
private fun onItemRemoveClicked(
    setRemoveDialogShown: MutableState<Boolean>,
    selectedCategory: MutableState<Category>,
    item: Category
): () -> Unit = {
    selectedCategory.value = item
    setRemoveDialogShown.value = true
}
