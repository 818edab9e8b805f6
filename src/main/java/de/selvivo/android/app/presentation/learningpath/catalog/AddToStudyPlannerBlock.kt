/*
 * Adds a category to the study planner for a student by raising loading, then handing the
 * repository success and error callbacks that both lower it again.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import android.content.Context

internal suspend fun LPCatalogViewModel.addToStudyPlannerBlock(
    context: Context,
    categoryId: Int,
    userUid: String,
    dueDate: String?
) {
    loading.value = true
    learningPathRepository
        .addToStudyPlanner(
            context,
            courseId = categoryId,
            studentId = userUid,
            targetDate = dueDate,
            onSuccess = addToStudyPlannerOnSuccess(),
            onError = addToStudyPlannerOnError()
        )
}
