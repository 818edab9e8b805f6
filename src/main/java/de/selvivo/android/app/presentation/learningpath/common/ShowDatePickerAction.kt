/*
 * Function object that opens the given platform DatePickerDialog each time it is invoked.
 */
package de.selvivo.android.app.presentation.learningpath.common

import android.app.DatePickerDialog

internal class ShowDatePickerAction(
    private val datePickerDialog: DatePickerDialog,
) : () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}
