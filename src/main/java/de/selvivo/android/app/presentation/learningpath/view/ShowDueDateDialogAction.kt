/*
 * Sets the due-date dialog flag to true so that state readers show the dialog.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class ShowDueDateDialogAction(private val setDueDateDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setDueDateDialogShown.value = true
    }
}
