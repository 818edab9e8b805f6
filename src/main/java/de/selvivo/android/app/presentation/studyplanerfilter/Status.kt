package de.selvivo.android.app.presentation.studyplanerfilter

import de.selvivo.android.R

/** Study planner filter by progress status; [status] is the value of the API's status parameter ("" = all). */
enum class Status(val status: String, val label: Int) {
    ALL("", R.string.filter_all),
    ACTIVE("active", R.string.filter_only_active),
    OVERDUE("overdue", R.string.filter_overdue),
    NOT_ON_TRACK("not-on-track", R.string.filter_not_on_track),
    IN_PROGRESS("in-progress", R.string.filter_in_progress),
    NOT_ATTEMPTED("not-attempted", R.string.filter_not_started),
    COMPLETED("completed", R.string.filter_completed)
}
