/*
 * Asks the view model to reload the category for the fixed ids, then lowers the no-internet flag
 * so the screen leaves its offline state.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel

/**
 * Reloads the category and clears the no-internet state.
 */
internal class LoadCatalogAction(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
    private val noInternet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigateToCategory(catalogId, activity, categoryId)
        // The flag is cleared as soon as the reload call returns, whatever the reload's outcome.
        noInternet.value = false
    }
}
