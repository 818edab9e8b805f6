package de.selvivo.android.app.core.repository.lobby

import de.selvivo.android.app.core.data.lobby.ExamAssignment

/**
 * Loads an exam assignment (test-assignment/{id}); the result or the error comes back through the
 * handlers.
 */
interface AssignmentDataSource {
    fun getExamAssignment(
        assignmentId: Int,
        successHandler: (examAssignment: ExamAssignment) -> Unit,
        failureHandler: (error: Throwable) -> Unit
    )
}
