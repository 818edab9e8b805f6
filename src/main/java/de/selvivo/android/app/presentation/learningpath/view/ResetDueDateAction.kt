/*
 * Handles each due date event by reloading the category and then setting the tracked date to null.
 * Unlike ResetDueDateDialogAction, it never changes whether the dialog is shown.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel

internal class ResetDueDateAction(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
    private val currentDueDate: MutableState<String?>,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.navigateToCategory(catalogId, activity, categoryId)
        currentDueDate.value = null
    }
}
