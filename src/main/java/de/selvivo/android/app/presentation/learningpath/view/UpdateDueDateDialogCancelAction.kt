/*
 * Cancel callback of the edit-due-date dialog; it only clears the visibility flag, so no date is
 * saved.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class UpdateDueDateDialogCancelAction(private val setUpdateDueDateDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setUpdateDueDateDialogShown.value = false
    }
}
