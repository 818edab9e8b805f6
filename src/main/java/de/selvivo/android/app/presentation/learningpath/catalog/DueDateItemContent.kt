/*
 * Builds grid item content that draws a catalog card for one Category. Tapping the card opens it
 * through LPCatalogOpenCategory. The add-to-study-planner action raises the due-date dialog flag
 * and stores this category in the shared selectedCategory state.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import de.selvivo.android.app.presentation.learningpath.card.LPCardCatalogComposable
import de.selvivo.android.model.Category

/**
 * Each call captures one elementInGroup. A click therefore always selects the card it was built
 * for, whatever selectedCategory held before.
 */
private fun itemContent(
    mobileCardModifier: Modifier,
    selectedCategory: MutableState<Category>,
    setDueDateDialogShown: MutableState<Boolean>,
    navController: NavController,
    elementInGroup: Category
): @Composable LazyGridItemScope.() -> Unit = {
    LPCardCatalogComposable(
        modifier = mobileCardModifier,
        category = elementInGroup,
        onClick = LPCatalogOpenCategory(navController, elementInGroup),
        onClickAddToStudyPlanner = {
            setDueDateDialogShown.setFlagState(true)
            selectedCategory.value = elementInGroup
        }
    )
}
