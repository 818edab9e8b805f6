/*
 * Changes an assignment's due date in the study planner, with loading raised first. The passed
 * callbacks clear loading again, and a null dueDate is forwarded unchanged.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import android.content.Context

internal suspend fun LPCatalogViewModel.editDueDateInStudyPlannerBlock(
    context: Context,
    assignmentId: Int,
    dueDate: String?
) {
    loading.value = true
    learningPathRepository
        .editDueDateInStudyPlanner(
            context,
            assignmentId,
            dueDate,
            onSuccess = editDueDateInStudyPlannerOnSuccess(),
            onError = editDueDateInStudyPlannerOnError()
        )
}
