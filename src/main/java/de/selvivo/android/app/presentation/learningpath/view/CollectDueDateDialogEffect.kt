/*
 * Listens for due date dialog events from the catalog view model and passes each one to
 * ResetDueDateDialogAction, which reloads the category, closes the dialog and sets the tracked
 * date back to null. The class is itself a suspend function taking a CoroutineScope, so a caller
 * can hand it straight to a coroutine launcher. It stays suspended while the collection runs.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects due date dialog events from [catalogViewModel]. On each event it reloads the
 * category, hides the dialog and clears the locally tracked date.
 */
internal class CollectDueDateDialogEffect(
    private val catalogViewModel: LPCatalogViewModel,
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // receiveAsFlow gives each channel element to a single collector. collectLatest cancels an
        // action that is still running when a newer event arrives, so only the latest event's
        // reset is certain to finish.
        catalogViewModel.dueDateDialogEvents().receiveAsFlow().collectLatest(
            ResetDueDateDialogAction(
                viewModel = viewModel,
                activity = activity,
                catalogId = catalogId,
                categoryId = categoryId,
                setDueDateDialogShown = setDueDateDialogShown,
                currentDueDate = currentDueDate,
            )
        )
    }
}
