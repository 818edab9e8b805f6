/*
 * Click handler for one day menu item: it stores that item as the selected day, then collapses the
 * menu by setting expanded to false.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState

internal class SelectDayAction(
    private val item: Int,
    private val selectedDay: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedDay.value = item
        expanded.value = false
    }
}
