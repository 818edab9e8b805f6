/*
 * Stores the due date dialog's inputs so that a later call renders SetDueDateDialogComposable
 * again with the same due date, callbacks and days-per-week flag.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.Composable

@Suppress("FunctionName")
internal class DialogUpdate(
    private val currentDueDate: String,
    private val onClickSave: (String) -> Unit,
    private val onClickCancel: () -> Unit,
    private val daysPerWeekEnabled: Boolean,
    private val changed: Int,
) : @Composable () -> Unit {
    /**
     * Re-runs SetDueDateDialogComposable with the captured values.
     */
    @Composable
    override fun invoke() {
        // changed is held but not passed on, so only the four dialog inputs reach this call.
        SetDueDateDialogComposable(
            currentDueDate = currentDueDate,
            onClickSave = onClickSave,
            onClickCancel = onClickCancel,
            daysPerWeekEnabled = daysPerWeekEnabled,
        )
    }
}
