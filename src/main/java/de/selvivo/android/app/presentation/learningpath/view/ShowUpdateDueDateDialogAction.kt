/*
 * Sets the edit-due-date dialog flag to true; UpdateDueDateDialogCancelAction and
 * EditDueDateSaveAction set it back.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class ShowUpdateDueDateDialogAction(private val setUpdateDueDateDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setUpdateDueDateDialogShown.value = true
    }
}
