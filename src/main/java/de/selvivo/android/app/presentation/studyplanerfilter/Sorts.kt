package de.selvivo.android.app.presentation.studyplanerfilter

/** The study planner's sort field (the API's sort parameter). */
enum class Sorts(val sort: String) {
    CREATED_AT("created_at"),
    DUE_DATE("due_date"),
    IS_MANDATORY("is_mandatory"),
    STATUS("status")
}
