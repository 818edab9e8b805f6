/*
 * Save callback for the edit-due-date dialog: it stores the picked date in shared state, hides the
 * dialog, then sends the date for the selected assignment to the view model.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class EditDueDateSaveAction(
    private val viewModel: LPViewViewModel,
    private val currentDueDate: MutableState<String?>,
    private val setUpdateDueDateDialogShown: MutableState<Boolean>,
    private val activity: ComponentActivity
) : (String) -> Unit {
    override fun invoke(date: String) {
        currentDueDate.value = date
        setUpdateDueDateDialogShown.value = false
        // The two state updates run first, so the dialog closes and shows the new date even when
        // these early returns skip the view model call.
        val category = viewModel.selectedCategory ?: return
        val assignmentsDetail = category.assignmentsDetail ?: return
        val assignmentId = assignmentsDetail.id
        viewModel.editDueDateInStudyPlanner(activity, assignmentId, date)
    }
}
