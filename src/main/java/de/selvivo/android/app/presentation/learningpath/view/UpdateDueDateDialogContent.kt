/*
 * Composable edit dialog for an existing due date, prefilled with the due date of the selected
 * category's assignment. Cancel only hides the dialog. Save goes through EditDueDateSaveAction,
 * which updates the shared date, hides the dialog and sends the change to the view model.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.selvivo.android.model.AssignmentsDetail
import de.selvivo.android.app.presentation.learningpath.common.EditDueDateDialog
import de.selvivo.android.model.Category

@Composable
internal fun UpdateDueDateDialogContent(
    viewModel: LPViewViewModel,
    setUpdateDueDateDialogShown: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
    activity: ComponentActivity
) {
    // If no category is selected or it has no assignment detail, the dialog opens with a null
    // date.
    val category: Category? = viewModel.selectedCategory
    val assignmentsDetail: AssignmentsDetail? = category?.assignmentsDetail
    EditDueDateDialog(
        date = assignmentsDetail?.dueDate,
        onDismiss = remember(setUpdateDueDateDialogShown) {
            UpdateDueDateDialogCancelAction(setUpdateDueDateDialogShown)
        },
        onSave = EditDueDateSaveAction(
            viewModel, currentDueDate,
            setUpdateDueDateDialogShown, activity
        )
    )
}
