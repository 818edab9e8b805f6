/*
 * Cancel callback of the remove confirmation dialog that hides it by setting the shared shown flag
 * to false.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

internal class DismissConfirmationAction(
    private val setRemoveDialogShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        setRemoveDialogShown.value = false
    }
}
