/*
 * Builds a click handler that opens the due-date dialog in edit mode for one Category.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

import de.selvivo.android.model.Category

/**
 * The dueDate taken from assignmentsDetail may be null, so currentDueDate can end up null even
 * though edit mode is on.
 */
private fun editDueDate(
    setDueDateDialogShown: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
    shouldEditDueDate: MutableState<Boolean>,
    selectedCategory: MutableState<Category>,
    item: Category
): () -> Unit = {
    selectedCategory.value = item
    shouldEditDueDate.value = true
    currentDueDate.value = item.assignmentsDetail.dueDate
    setDueDateDialogShown.setFlagState(true)
}
