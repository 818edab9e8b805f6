/*
 * Composable body of the due-date dialog. It shows the current date and wires saving to
 * SaveDueDateAction, which adds or edits a study-planner entry. Dismissal goes to a remembered
 * action that hides the dialog, clears the edit flag and nulls the date.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.learningpath.common.DueDateDialogComposable
import de.selvivo.android.model.Category

import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler

internal class DueDateDialogContent(
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val shouldEditDueDate: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>,
    private val application: SelvivoApplication,
    private val selectedCategory: MutableState<Category?>,
    private val uiMessagesHandler: UiMessagesHandler,
    private val activity: ComponentActivity,
    private val networkWarningText: String,
    private val viewModel: LPCatalogViewModel,
    private val userUid: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading the state during composition subscribes this content to it, so resetting the
        // date to null recomposes the dialog.
        val dueDate = currentDueDate.value
        // This action is not remembered, so a new instance is built on each recomposition. It
        // reads the edit flag and selected category only when clicked, so their values at that
        // moment decide add versus edit.
        val onSave = SaveDueDateAction(
            application,
            selectedCategory,
            uiMessagesHandler,
            activity,
            networkWarningText,
            shouldEditDueDate,
            viewModel,
            userUid
        )
        // Dismiss callback remembered with the three dialog states as keys
        val onDismiss = remember(setDueDateDialogShown, shouldEditDueDate, currentDueDate) {
            ResetDueDateDialogOnDismissAction(setDueDateDialogShown, shouldEditDueDate, currentDueDate)
        }
        DueDateDialogComposable(dueDate, onDismiss, onSave, false)
    }
}
