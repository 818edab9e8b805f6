/*
 * Activates the assignment for a parent category at the preselected step's ID, through the
 * learning path repository.
 */
package de.selvivo.android.app.presentation.learningpath.stepview

import android.content.Context

suspend fun LPStepViewModel.activateAssignment(context: Context, parentCategoryId: Int) {
    learningPathRepository.activateAssignment(context, parentCategoryId, preselectedStepId.getStepId())
}
