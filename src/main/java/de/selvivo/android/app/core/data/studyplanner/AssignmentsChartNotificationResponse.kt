package de.selvivo.android.app.core.data.studyplanner

/** The overdue summary (sc/study_planner/assignmentsSummary?status=overdue): ids of overdue assignments and self-assignments. */
data class AssignmentsChartNotificationResponse(val assignments: Ids? = null, val selfAssignments: Ids? = null) {
    data class Ids(val ids: List<Int> = emptyList())
}
