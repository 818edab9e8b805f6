/*
 * Closes the due date dialog and forgets the chosen date by writing both Compose states, which
 * recomposes anything that reads them.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.compose.runtime.MutableState

internal class DismissDueDateDialog(
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        setDueDateDialogShown.value = false
        currentDueDate.value = null
    }
}
