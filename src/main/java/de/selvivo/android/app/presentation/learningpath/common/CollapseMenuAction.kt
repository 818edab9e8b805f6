/*
 * Function object that closes a dropdown by writing false into the shared expanded state;
 * DateFieldContent uses it as the menu's dismiss handler.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
