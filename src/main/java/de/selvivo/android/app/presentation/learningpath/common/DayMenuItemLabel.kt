/*
 * Label content for one day menu item, rendering the day number as plain decimal text, e.g. 3
 * shows as "3".
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DayMenuItemLabel(
    private val item: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(text = item.toString())
    }
}
