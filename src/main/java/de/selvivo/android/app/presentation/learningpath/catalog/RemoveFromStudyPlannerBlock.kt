/*
 * Removes an assignment from the study planner, with loading raised until the success or error
 * callback clears it.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import android.content.Context

internal suspend fun LPCatalogViewModel.removeFromStudyPlannerBlock(
    context: Context,
    assignmentId: Int
) {
    loading.value = true
    learningPathRepository
        .removeFromStudyPlanner(
            context,
            assignmentId,
            onSuccess = removeFromStudyPlannerOnSuccess(),
            onError = removeFromStudyPlannerOnError()
        )
}
