/*
 * Dismiss callback that hides the remove dialog by clearing its flag, with the same effect as the
 * cancel action.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class RemoveDialogDismissAction(private val setRemoveDialogShown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setRemoveDialogShown.value = false
    }
}
