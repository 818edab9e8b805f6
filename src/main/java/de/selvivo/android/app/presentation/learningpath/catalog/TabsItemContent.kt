/*
 * Builds grid item content that shows LPTabs with the counts of not-started and completed items.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.google.accompanist.pager.PagerState

/**
 * Tabs are hidden only when both lists are empty. For example, 0 active and 2 completed items
 * still show tabs with counts 0 and 2.
 */
private fun itemContent(
    viewModel: LPCatalogViewModel,
    pagerState: PagerState
): @Composable LazyGridItemScope.() -> Unit = {
    if (viewModel.getNotStartedItems().isNotEmpty() || viewModel.getCompletedItems()
            .isNotEmpty()
    ) {
        LPTabs(
            pagerState = pagerState,
            activeCategoriesCount = viewModel.getNotStartedItems().size,
            completedCategoriesCount = viewModel.getCompletedItems().size
        )
    }
}
