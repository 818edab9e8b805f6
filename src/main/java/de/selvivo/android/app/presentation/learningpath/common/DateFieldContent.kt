/*
 * Builds the days-per-week picker inside an exposed dropdown box: a read-only outlined field
 * showing the selected count, and a menu of the allowed values. The trailing icon, the menu items
 * and the dismiss handler all share the expanded and selectedDay states, so picking a day updates
 * the field and closes the menu together.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import de.selvivo.android.R

@OptIn(ExperimentalMaterialApi::class)
internal class DateFieldContent(
    private val thisRow: RowScope,
    private val dateFieldColor: Color,
    private val expanded: MutableState<Boolean>,
    private val selectedDay: MutableState<Int>,
    private val days: Array<Int>,
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: ExposedDropdownMenuBoxScope) {
        // The field is disabled, so typing cannot alter the value; its disabled colors are
        // overridden so the text keeps the primary color and the indicator uses dateFieldColor.
        OutlinedTextField(
            value = selectedDay.value.toString(),
            onValueChange = IgnoreDayTextChange,
            modifier = with(thisRow) {
                // Alignment needs the RowScope receiver, so the 120dp width and vertical centering
                // are built inside with(thisRow), and the padding is chained after that block.
                Modifier
                    .width(120.dp)
                    .align(Alignment.CenterVertically)
            }.padding(
                start = dimensionResource(id = R.dimen.lp_spacing_m),
                end = dimensionResource(id = R.dimen.lp_spacing_m),
            ),
            enabled = false,
            trailingIcon = TrailingIconContent(expanded),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = colorResource(id = R.color.lp_color_text_primary),
                disabledIndicatorColor = dateFieldColor,
            ),
        )
        boxScope.ExposedDropdownMenu(
            expanded = expanded.isExpanded(),
            onDismissRequest = CollapseMenuAction(expanded),
            content = DayMenuContent(days, selectedDay, expanded),
        )
    }
}
