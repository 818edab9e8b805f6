/*
 * Save handler that formats the chosen due date with the given SimpleDateFormat and passes the
 * string to onClickSave; when no date is set, it passes null.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date

internal class SaveDateAction(
    private val onClickSave: (String?) -> Unit,
    private val dueDate: MutableState<Date?>,
    private val sdf: SimpleDateFormat,
) : () -> Unit {
    override fun invoke() {
        onClickSave(dueDate.value?.let { sdf.format(it) })
    }
}
