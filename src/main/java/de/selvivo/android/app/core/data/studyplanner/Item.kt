package de.selvivo.android.app.core.data.studyplanner

/** One day of the study planner workload chart: the user's load (seq) and the average of all users (avg_all). */
data class Item(val day: Int = 0, val seq: Double = 0.0, val avg_all: Double = 0.0)
