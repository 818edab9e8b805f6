/*
 * Hides the edit-due-date dialog by clearing its flag, the same as
 * UpdateDueDateDialogCancelAction, without saving anything.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class UpdateDueDateDialogDismissAction(private val setUpdateDueDateDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setUpdateDueDateDialogShown.value = false
    }
}
