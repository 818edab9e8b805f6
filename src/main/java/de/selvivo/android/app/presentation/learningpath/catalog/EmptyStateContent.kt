package de.selvivo.android.app.presentation.learningpath.catalog

import resources.StringResources

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.card.LPCardEmptyStateComposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Chooses between two empty-state cards by whether pagerState.r() is 0. Neither card appears while
 * loading.
 */
private fun emptyStateContent(
    pagerState: PagerState,
    viewModel: LPCatalogViewModel,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
    availableLPsIndex: Int
): @Composable LazyGridItemScope.() -> Unit = {
    if (pagerState.r() == 0) {
        // Shown when no items are not-started but some are completed. isLoading must hold a
        // non-null value or the !! throws.
        if (viewModel.getNotStartedItems().isEmpty() && viewModel.getCompletedItems()
                .isNotEmpty() && !viewModel.isLoading().value!!
        ) {
            val title = StringResources.stringResource(R.string.label_lp_empty_categories_title)
            val description =
                StringResources.stringResource(R.string.label_lp_add_lp_empty_categories_description)
            val buttonTitle =
                StringResources.stringResource(R.string.label_button_lp_catalog_category)
            // Ending with Unit makes the handler return Unit instead of the Job from launch.
            val onClick = {
                coroutineScope.launch { gridState.i(index = availableLPsIndex) }
                Unit
            }

            val icon = R.drawable.ic_empty_lp_categories_vector

            LPCardEmptyStateComposable(
                image = icon,
                title = title,
                description = description,
                buttonText = buttonTitle,
                onClicked = onClick
            )
        }
    } else {
        // In this branch the card depends only on there being no completed items, whatever the
        // not-started list holds.
        if (viewModel.getCompletedItems().isEmpty() && !viewModel.isLoading().value!!) {
            val title =
                StringResources.stringResource(R.string.label_empty_state_title)
            val description =
                StringResources.stringResource(R.string.label_empty_state_description)
            val buttonTitle =
                StringResources.stringResource(R.string.label_button_lp_catalog_selected)
            val onClick = {
                coroutineScope.launch { pagerState.z() }
                Unit
            }
            val icon = R.drawable.ic_empty_state_vector

            LPCardEmptyStateComposable(
                image = icon,
                title = title,
                description = description,
                buttonText = buttonTitle,
                onClicked = onClick
            )
        }
    }
}
