package de.selvivo.android.app.presentation.studyplanerfilter

import de.selvivo.android.R

/** Study planner filter by who assigned the task; [type] is the value of the API's type parameter ("" = all). */
enum class Types(val type: String, val label: Int) {
    ALL("", R.string.filter_all),
    SELF_ASSIGNED("self", R.string.filter_personal_tasks),
    ASSIGNED("assigned", R.string.filter_assignments)
}
