/*
 * Sets the remove-dialog flag to true; RemoveDialogContent's callbacks clear it again.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class ShowRemoveDialogAction(private val setRemoveDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setRemoveDialogShown.value = true
    }
}
