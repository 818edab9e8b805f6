/*
 * Loads a category's items with progress from the repository and publishes them as a Compose state
 * list. The loading flag is set before the request and cleared in both callbacks.
 */
package de.selvivo.android.app.presentation.learningpath.stepview

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import de.selvivo.android.module.qbank.model.CategoryItem

suspend fun LPStepViewModel.getItemsByCategoryIdWithProgress(context: Context, categoryId: Int) {
    showLoading().value = true
    val composableList = mutableListOf<CategoryItem>()
    learningPathRepository.getItemsByCategoryIdWithProgress(
        context,
        categoryId = categoryId,
        onSuccess = { addedItems ->
            showLoading().value = false
            if (addedItems != null) {
                // A null result leaves the list empty, so the published state is still replaced,
                // with no items.
                composableList.addAll(addedItems)
            }
            itemsByCategoryIdWithProgress = composableList.toMutableStateList()
        },
        onError = {
            showLoading().value = false
        }
    )
}
