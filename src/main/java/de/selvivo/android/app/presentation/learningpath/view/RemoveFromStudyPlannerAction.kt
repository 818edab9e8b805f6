/*
 * Confirm callback of the remove dialog: it removes the selected category's assignment from the
 * study planner through the view model, then hides the dialog.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class RemoveFromStudyPlannerAction(
    private val viewModel: LPViewViewModel,
    private val activity: ComponentActivity,
    private val setRemoveDialogShown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val category = viewModel.selectedCategory
        // With no selected category or no assignment detail it returns early and the dialog stays
        // open.
        if (category == null) return
        val assignmentsDetail = category.assignmentsDetail ?: return
        val assignmentId = assignmentsDetail.id
        viewModel.removeFromStudyPlanner(activity, assignmentId)
        setRemoveDialogShown.value = false
    }
}
