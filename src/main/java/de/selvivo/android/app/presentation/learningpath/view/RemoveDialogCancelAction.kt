/*
 * Cancel callback of the remove confirmation dialog; clearing the shared flag hides that dialog.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class RemoveDialogCancelAction(private val setRemoveDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setRemoveDialogShown.value = false
    }
}
