/*
 * Callback that closes the remove dialog by writing false to its shared shown flag, so observers
 * recompose.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.runtime.MutableState

internal class DismissRemoveDialogAction(
    private val setRemoveDialogShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        setRemoveDialogShown.value = false
    }
}
