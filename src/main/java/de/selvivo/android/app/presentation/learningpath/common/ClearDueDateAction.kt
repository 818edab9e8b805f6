/*
 * Function object that clears the shared due-date state by setting its value to null when invoked.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState
import java.util.Date

internal class ClearDueDateAction(
    private val dueDate: MutableState<Date?>,
) : () -> Unit {
    override fun invoke() {
        dueDate.value = null
    }
}
