/*
 * Run by collectDueDates for every due-date update. It asks the view model to reload, then hides
 * the due-date dialog, sets the edit flag to false and sets the pending date to null.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class DueDateResetAction(
    private val viewModel: LPCatalogViewModel,
    private val activity: ComponentActivity,
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val shouldEditDueDate: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>
) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        viewModel.reload(activity)
        setDueDateDialogShown(setDueDateDialogShown, false)
        shouldEditDueDate.value = false
        currentDueDate.value = null
    }
}
