/*
 * Confirm callback that asks the view model to remove the selected category's assignment from the
 * study planner, then hides the remove dialog.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

import de.selvivo.android.model.Category

internal class RemoveFromStudyPlannerAction(
    private val selectedCategory: MutableState<Category?>,
    private val viewModel: LPCatalogViewModel,
    private val activity: ComponentActivity,
    private val setRemoveDialogShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // With no selected category, assignment detail or id, nothing runs and the dialog stays
        // open.
        selectedCategory.value?.assignmentsDetail?.id?.let { assignmentId ->
            viewModel.removeFromStudyPlanner(activity, assignmentId)
            setRemoveDialogShown.value = false
        }
    }
}
