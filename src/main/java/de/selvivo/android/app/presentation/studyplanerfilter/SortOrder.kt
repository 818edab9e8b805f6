package de.selvivo.android.app.presentation.studyplanerfilter

/** The study planner's sort direction (the API's sort_order parameter; "" leaves it out). */
enum class SortOrder(val order: String) {
    NEWEST("desc"),
    OLDEST("asc"),
    NONE("")
}
