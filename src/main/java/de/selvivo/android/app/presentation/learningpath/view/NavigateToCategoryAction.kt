/*
 * Handler passed to collectLatest for navigation events. The Unit event carries no data, so each
 * call just reloads the category using the ids captured at construction.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel

/**
 * Handles navigation events from the ViewModel by reloading the category.
 */
internal class NavigateToCategoryAction(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.navigateToCategory(catalogId, activity, categoryId)
    }
}
