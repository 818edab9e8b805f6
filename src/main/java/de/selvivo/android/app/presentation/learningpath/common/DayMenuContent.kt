/*
 * Fills the day dropdown with one item per entry of days, in array order. Each item shows its
 * number and, when clicked, stores it as the selected day and closes the menu; an empty array
 * yields an empty menu.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DayMenuContent(
    private val days: Array<Int>,
    private val selectedDay: MutableState<Int>,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(menuScope: ColumnScope) {
        for (item in days) {
            DropdownMenuItem(
                onClick = SelectDayAction(item, selectedDay, expanded),
                content = DayMenuItemLabel(item),
            )
        }
    }
}
