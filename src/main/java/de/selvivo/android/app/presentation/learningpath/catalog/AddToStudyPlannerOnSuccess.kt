/*
 * Success callback for adding to the planner: it sends a Unit event from a launched coroutine and
 * clears loading.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun LPCatalogViewModel.addToStudyPlannerOnSuccess(): () -> Unit = {
    viewModelScope.launch {
        events.send(Unit)
    }
    loading.value = false
}
