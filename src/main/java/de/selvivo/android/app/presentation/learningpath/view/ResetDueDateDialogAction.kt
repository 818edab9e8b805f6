/*
 * Handler for due date dialog events. It asks for a category reload with the fixed ids and then
 * makes the same two state writes as HideDueDateDialog.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel

/**
 * Reloads the category and resets the due date dialog state.
 */
internal class ResetDueDateDialogAction(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.navigateToCategory(catalogId, activity, categoryId)
        // The state writes come after the reload call, so the dialog closes only once the reload
        // has been requested.
        setDueDateDialogShown.value = false
        currentDueDate.value = null
    }
}
