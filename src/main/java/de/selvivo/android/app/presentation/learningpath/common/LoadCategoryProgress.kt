package de.selvivo.android.app.presentation.learningpath.common

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Loads the progress of one category, keeping the loading flag set while the request runs.
internal fun BaseLPViewModel.getCategoryProgress(
    context: Context,
    catalogId: Int,
    categoryId: Int,
) {
    viewModelScope.launch {
        loading.value = true

        // Each callback clears the flag. On success it is cleared only after onCategoryLoaded
        // returns, so a throw there leaves it set.
        repository.getCategoryProgress(
            context,
            catalogId,
            categoryId,
            onSuccess = { it ->
                onCategoryLoaded(it)
                loading.value = false
            },
            onError = {
                loading.value = false
            }
        )
    }
}
