/*
 * Dismiss callback of the due-date dialog, remembered in DueDateDialogContent. It hides the
 * dialog, sets the edit flag to false and sets the pending date to null.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

internal class ResetDueDateDialogOnDismissAction(
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val shouldEditDueDate: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        setDueDateDialogShown(setDueDateDialogShown, false)
        shouldEditDueDate.value = false
        currentDueDate.value = null
    }
}
