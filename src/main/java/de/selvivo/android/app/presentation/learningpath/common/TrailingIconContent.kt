/*
 * Trailing icon for the day dropdown field: it draws the Material exposed-dropdown arrow, whose
 * orientation follows what isExpanded() returns for the shared state, so it recomposes whenever
 * that state changes.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal class TrailingIconContent(
    private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded.isExpanded(),
        )
    }
}
