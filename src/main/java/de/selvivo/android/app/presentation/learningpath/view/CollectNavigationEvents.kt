/*
 * Turns each navigation event from the learning path view model into a category reload. It
 * collects the event channel and passes every element to NavigateToCategoryAction, using the
 * catalog and category ids fixed at construction.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Collects navigation events from the ViewModel, reloading the category for each one.
 */
internal class CollectNavigationEvents(
    private val viewModel: LearningPathViewModel,
    private val activity: ComponentActivity,
    private val catalogId: Int,
    private val categoryId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The elements are Unit, so the action ignores their value. collectLatest cancels an
        // unfinished reload when the next event arrives.
        viewModel.navigationEvents().receiveAsFlow().collectLatest(
            NavigateToCategoryAction(
                viewModel,
                activity,
                catalogId,
                categoryId,
            )
        )
    }
}
