/*
 * Fills a lazy grid with the learning-path catalog, in this order: an optional item from
 * overviewSectionTextLambda, the tab row, an empty-state slot, the active tab's learning paths, an
 * item from subscribedSectionTextLambda, the search bar, and then categories under one header per
 * catalog title. invoke reads the view model and pager state each time the grid content is built,
 * so switching tabs or catalogs changes which items it emits. isTablet switches the layout. On
 * tablets, cards are single-cell items that share rows, with extra emptyItemLambda rows between
 * sections. On phones, each card is a full-width item keyed by uid. Card callbacks only write the
 * shared MutableState holders, and whoever owns those states reacts to them.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import de.selvivo.android.model.Category
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing (LazyGridScope) -> Unit lets an instance stand wherever a grid content lambda is
 * expected, with every dependency fixed at construction.
 */
@ExperimentalFoundationApi
@ExperimentalPagerApi
private class LPCatalogGridContent(
    val viewModel: LPCatalogViewModel,
    val pagerState: PagerState,
    val isTablet: Boolean,
    val coroutineScope: CoroutineScope,
    val gridState: LazyGridState,
    val availableLPsIndex: Int,
    val tabletCardModifier: Modifier,
    val navController: NavController,
    val selectedCategory: MutableState<Category?>,
    val setRemoveDialogShown: MutableState<Boolean>,
    val shouldEditDueDate: MutableState<Boolean>,
    val currentDueDate: MutableState<String?>,
    val setDueDateDialogShown: MutableState<Boolean>,
    val mobileCardModifier: Modifier,
) : (LazyGridScope) -> Unit {
    /**
     * Grid positions follow call order, so any reordering here moves every later item's index.
     */
    override fun invoke(scope: LazyGridScope) {

        // User Learning Paths
        if (viewModel.userLearningPaths.isNotEmpty()) {
            // Skipped when the user has no paths, so the cards then start one position earlier:
            // after two full-width items instead of three.
            scope.item(
                span = { GridItemSpan(maxLineSpan) },
                content = overviewSectionTextLambda
            )
        }

        scope.item(
            span = { GridItemSpan(maxLineSpan) }
        ) {
            LPTabsRow(
                viewModel = viewModel,
                pagerState = pagerState
            )
        }

        // The second tab shows a different list than the first one
        val LPList = if (pagerState.r() == 0) viewModel.userLearningPaths else viewModel.otherLearningPaths

        // Always added, even when LPList has entries, so the item count before the cards stays
        // fixed within each case above.
        scope.item(
            span = { GridItemSpan(maxLineSpan) }
        ) {
            LPEmptyState(
                pagerState = pagerState,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                gridState = gridState,
                emptyStatePosition = availableLPsIndex
            )
        }

        if (isTablet) {
            // Span 1 lets several cards share a row, and no key is passed, so these items are
            // identified by position.
            scope.items(
                LPList,
                span = { GridItemSpan(1) }
            ) { item ->
                LPCatalogItem(
                    modifier = tabletCardModifier,
                    item = item,
                    navController = navController,
                    onDropdownRemoveClick = {
                        selectedCategory.value = item
                        setRemoveDialogShown.value = true
                    },
                    onDropdownChangeClick = {
                        selectedCategory.value = item
                        setRemoveDialogShown.value = false
                        shouldEditDueDate.value = item.isDueDateEditable()
                        currentDueDate.value = item.getDueDateFormattedForDueDateEdit()
                        setDueDateDialogShown.value = true

                    }
                )
            }
        } else {
            // Compose requires item keys to be unique across the whole grid, including the keyed
            // category items further down.
            LPList.forEach { item ->
                scope.item(
                    key = item.uid,
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    // Both callbacks write selectedCategory before raising a dialog flag, so the
                    // dialog sees the chosen item. The change callback also clears the remove flag
                    // and fills shouldEditDueDate and currentDueDate before opening the due-date
                    // dialog.
                    LPCatalogItem(
                        modifier = mobileCardModifier,
                        item = item,
                        navController = navController,
                        onDropdownRemoveClick = {
                            selectedCategory.value = item
                            setRemoveDialogShown.value = true
                        },
                        onDropdownChangeClick = {
                            selectedCategory.value = item
                            setRemoveDialogShown.value = false
                            shouldEditDueDate.value = item.isDueDateEditable()
                            currentDueDate.value = item.getDueDateFormattedForDueDateEdit()
                            setDueDateDialogShown.value = true
                        },
                    )
                }
            }
        }

        // On tablets only, spacer items above and below the section text pad it off from the card
        // rows.
        if (isTablet) {
            scope.item(
                span = { GridItemSpan(maxLineSpan) },
                content = emptyItemLambda
            )
        }

        scope.item(
            span = { GridItemSpan(maxLineSpan) },
            content = subscribedSectionTextLambda
        )

        if (isTablet) {
            scope.item(
                span = { GridItemSpan(maxLineSpan) },
                content = emptyItemLambda
            )
        }

        scope.item(
            span = { GridItemSpan(maxLineSpan) }
        ) {
            // The search bar gets the whole view model, so its input flows back through that
            // shared object.
            LPSearchBar(viewModel)
        }

        // Without a selected catalog, the categories of all catalogs are shown
        val categories = if (viewModel.selectedCatalog.value == null) {
            // Collects the categories of every catalog, in catalog order, into one flat list.
            val allCategories = ArrayList<Category>()
            viewModel.catalogs.forEach { catalog ->
                catalog.getCategories().forEach { category -> allCategories.add(category) }
            }
            allCategories
        } else {
            // The safe call makes categories nullable, and a null result later drops the whole
            // category section.
            viewModel.selectedCatalog.value?.getCategories()
        }

        // groupBy keeps first-seen key order and the input order within each group. For example,
        // categories A1(title "X"), B1("Y"), A2("X") become X:[A1, A2], Y:[B1]. Catalogs sharing a
        // title merge under one header.
        val categoriesByCatalog = categories?.groupBy { it.catalog.title }

        if (categoriesByCatalog != null) {

            // Iterate over each catalog
            categoriesByCatalog.forEach { entry ->
                if (isTablet) {
                    // Add spacing
                    scope.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = emptyItemLambda
                    )
                }

                // Add catalog header
                scope.item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    // Each group gets a full-width header showing its catalog title in upper case.
                    Text(
                        text = entry.key.uppercase(),
                        modifier = Modifier.padding(
                            horizontal = 12.dp,
                            vertical = 8.dp
                        ),
                        style = MaterialTheme.typography.caption
                    )
                }

                if (isTablet) {
                    // Add spacing
                    scope.item(
                        span = { GridItemSpan(maxLineSpan) },
                        content = emptyItemLambda

                    )
                }

                // The add callback sets selectedCategory and opens the due-date dialog but leaves
                // shouldEditDueDate and currentDueDate as they are.
                if (isTablet) {
                    // Add category items
                    scope.items(
                        entry.value,
                        span = { GridItemSpan(1) }
                    ) { item ->
                        LPCatalogItem(
                            modifier = tabletCardModifier,
                            item = item, navController = navController,
                            onAddClick = {
                                selectedCategory.value = item
                                setDueDateDialogShown.value = true
                            }
                        )
                    }
                } else {
                    // Add category items
                    entry.value.forEach { item ->
                        scope.item(
                            key = item.uid,
                            span = { GridItemSpan(maxLineSpan) }
                        ) {
                            // On phones, each category card takes a full row and is keyed by uid,
                            // like the learning-path cards above.
                            LPCatalogItem(
                                modifier = mobileCardModifier,
                                item = item, navController = navController,
                                onAddClick = {
                                    selectedCategory.value = item
                                    setDueDateDialogShown.value = true
                                }
                            )
                        }
                    }
                }


            }
        }

    }
}
