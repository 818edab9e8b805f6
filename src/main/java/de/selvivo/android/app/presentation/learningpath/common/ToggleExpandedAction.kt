/*
 * Expanded-change handler that writes the negation of isExpanded() into expanded and ignores the
 * requested value passed in.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState

internal class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(expandedChange: Boolean) {
        expanded.value = !expanded.isExpanded()
    }
}
