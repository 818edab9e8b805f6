package de.selvivo.android.app.presentation.learningpath.common

/**
 * Days per week will be changed by drop down. Custom TextChanged actions won't change the value.
 */
internal object IgnoreDayTextChange : (String) -> Unit {
    /**
     * No-op, so the shown value stays whatever selectedDay holds.
     */
    override fun invoke(text: String) = Unit
}
