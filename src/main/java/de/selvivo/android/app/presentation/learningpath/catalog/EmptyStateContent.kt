/*
 * Builds grid item content that shows an empty-state card, or nothing, depending on the pager page
 * and the view model's item lists. Each card's button starts a scroll animation in the given
 * coroutineScope, because those animations suspend. On page 0 the button scrolls the grid to
 * availableLPsIndex. On any other page it scrolls the pager back to page 0.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.card.LPCardEmptyStateComposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Chooses between two empty-state cards by whether pagerState.currentPage is 0. Neither card appears while
 * loading.
 */
private fun emptyStateContent(
    pagerState: PagerState,
    viewModel: LPCatalogViewModel,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
    availableLPsIndex: Int
): @Composable LazyGridItemScope.() -> Unit = {
    if (pagerState.currentPage == 0) {
        // For example, zero not-started and three completed items with loading false shows the
        // card. A single not-started item, or no completed items, hides it.
        if (viewModel.getNotStartedItems().isEmpty() && viewModel.getCompletedItems()
                .isNotEmpty() && !viewModel.isLoading().value!!
        ) {
            val title = stringResource(R.string.label_lp_empty_categories_title)
            val description =
                stringResource(R.string.label_lp_add_lp_empty_categories_description)
            val buttonTitle =
                stringResource(R.string.label_button_lp_catalog_category)
            // animateScrollToItem suspends, so it runs inside launch. The trailing Unit makes the
            // lambda return Unit instead of the launched Job.
            val onClick = {
                coroutineScope.launch { gridState.animateScrollToItem(index = availableLPsIndex) }
                Unit
            }

            val icon = R.drawable.ic_empty_lp_categories_vector

            LPCardEmptyStateComposable(
                icon = icon,
                title = title,
                subtitle = description,
                buttonText = buttonTitle,
                onSeeActiveLPsClick = onClick
            )
        }
    } else {
        // Outside page 0 the card depends only on the completed list being empty, not on how many
        // not-started items exist.
        if (viewModel.getCompletedItems().isEmpty() && !viewModel.isLoading().value!!) {
            val title =
                stringResource(R.string.label_empty_state_title)
            val description =
                stringResource(R.string.label_empty_state_description)
            val buttonTitle =
                stringResource(R.string.label_button_lp_catalog_selected)
            // Scrolls the pager to page 0. The trailing Unit again keeps the Job out of the
            // lambda's return type.
            val onClick = {
                coroutineScope.launch { pagerState.animateScrollToPage(0) }
                Unit
            }
            val icon = R.drawable.ic_empty_state_vector

            LPCardEmptyStateComposable(
                icon = icon,
                title = title,
                subtitle = description,
                buttonText = buttonTitle,
                onSeeActiveLPsClick = onClick
            )
        }
    }
}
