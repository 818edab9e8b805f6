package de.selvivo.android.app.core.data.studyplanner

/** The workload chart (gw/workload/user-view): one item a day. */
data class AssignmentsChartResponse(val items: List<Item> = emptyList())
