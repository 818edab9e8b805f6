/*
 * Collects due date events from the learning path view model while the calling coroutine runs.
 * Each event goes to ResetDueDateAction, which reloads the category and clears the shared
 * currentDueDate state but leaves the dialog's visibility as it is.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

internal class CollectDueDateEffect(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
    private val currentDueDate: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished reset when the next event comes in.
        viewModel.dueDateEvents().receiveAsFlow().collectLatest(
            ResetDueDateAction(
                viewModel,
                activity,
                catalogId,
                categoryId,
                currentDueDate,
            ),
        )
    }
}
