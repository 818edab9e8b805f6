/*
 * Callback that hides the due-date dialog, sets the edit flag to false and sets the pending date
 * to null. The next opening then starts in add mode with no date.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

internal class ResetDueDateDialogAction(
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
