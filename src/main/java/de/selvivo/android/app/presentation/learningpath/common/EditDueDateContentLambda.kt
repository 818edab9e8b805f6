/*
 * Composable function object that captures the due-date editor's arguments and, when invoked,
 * passes them in the same order to EditDueDateComposable, so it can serve as a content lambda.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.Composable

internal class EditDueDateContentLambda(
    private val currentDueDate: String,
    private val onClickCancel: () -> Unit,
    private val onClickSave: (String?) -> Unit,
    private val daysPerWeekEnabled: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EditDueDateComposable(
            currentDueDate,
            onClickCancel,
            onClickSave,
            daysPerWeekEnabled,
        )
    }
}
