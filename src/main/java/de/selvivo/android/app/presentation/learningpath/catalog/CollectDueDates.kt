/*
 * Suspends while the calling coroutine runs, turning each due-date update from the view model's
 * channel into a DueDateResetAction run.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun collectDueDates(
    viewModel: LPCatalogViewModel,
    activity: ComponentActivity,
    setDueDateDialogShown: MutableState<Boolean>,
    shouldEditDueDate: MutableState<Boolean>,
    currentDueDate: MutableState<String?>
) {
    // collectLatest cancels a reset still running when a newer update arrives.
    viewModel.dueDateUpdates().receiveAsFlow().collectLatest(
        DueDateResetAction(viewModel, activity, setDueDateDialogShown, shouldEditDueDate, currentDueDate)
    )
}
