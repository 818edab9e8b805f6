/*
 * Shows the dialogs for setting or changing a learning path's due date. Every entry point leads to
 * either DialogContent or EditDueDateComposable. The editor keeps the picked day as a Date in
 * remembered state and reads and writes it in the "yyyy-MM-dd" form of DUE_DATE_PATTERN. The date
 * picker, the remove button and the save button all share that one state. The wrappers that take a
 * (String) -> Unit save callback drop a null result, so their callers only ever receive a date
 * string.
 */
package de.selvivo.android.app.presentation.learningpath.common

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Due dates go to the server and come back in this form. */
private const val DUE_DATE_PATTERN = "yyyy-MM-dd"

/** Dialog to set the due date of a learning path added to the study planner. */
@Composable
fun DueDateDialogComposable(
    defaultDate: String?,
    onDismissAction: () -> Unit,
    onConfirmAction: (String) -> Unit,
    daysPerWeekEnabled: Boolean = false
) = SetDueDateDialogComposable(defaultDate ?: "", onConfirmAction, onDismissAction, daysPerWeekEnabled)

/**
 * Takes save before cancel but hands cancel first to DialogContent, then calls the composable that
 * DialogContent returns.
 */
@Composable
fun SetDueDateDialogComposable(
    currentDueDate: String,
    onClickSave: (String) -> Unit,
    onClickCancel: () -> Unit,
    daysPerWeekEnabled: Boolean,
) = DialogContent(currentDueDate, onClickCancel, 0, onClickSave, daysPerWeekEnabled)()

/** Body of the set due date dialog: a picked date is required to save. */
@Composable
fun SetDueDateDialogBody(currentDueDate: String, onClickCancel: () -> Unit, onClickSave: (String) -> Unit, daysPerWeekEnabled: Boolean) =
    EditDueDateComposable(currentDueDate, onClickCancel, { date -> date?.let(onClickSave) }, daysPerWeekEnabled)

/** Dialog to change the due date of an assigned learning path. */
@Composable
fun EditDueDateDialog(date: String?, onDismiss: () -> Unit, onSave: (String) -> Unit) =
    EditDueDateDialogComposable(date, onDismiss, onSave)

/**
 * Puts an icon and a title row above the editor. The days per week dropdown is always off here,
 * and a save with no picked date never reaches onClickSave.
 */
@Composable
fun EditDueDateContent(currentDueDate: String?, onClickCancel: () -> Unit, onClickSave: (String) -> Unit, darkModeEnabled: Boolean) {
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_m))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            editDueDateIconLambda()
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_m)))
            editDueDateTextLambda()
        }
        // Only darkModeEnabled is passed through from this wrapper; it picks white text instead of
        // grey.
        EditDueDateComposable(currentDueDate, onClickCancel, { date -> date?.let(onClickSave) }, false, darkModeEnabled)
    }
}

/**
 * Date field (a tap opens the date picker, clear empties it), optionally the days per week
 * dropdown with the estimated workload, and the cancel / save buttons.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditDueDateComposable(
    currentDueDate: String?,
    onClickCancel: () -> Unit,
    onClickSave: (String?) -> Unit,
    daysPerWeekEnabled: Boolean,
    darkModeEnabled: Boolean = false,
) {
    val context = LocalContext.current
    // Remembered so one formatter lasts across recompositions; Locale.US keeps the digits and
    // separators in the fixed server form.
    val sdf = remember { SimpleDateFormat(DUE_DATE_PATTERN, Locale.US) }
    // Keyed on currentDueDate, so a new incoming date replaces the picked one. An empty or
    // unparsable string, e.g. "" or "soon", gives null and the "none" label.
    val dueDate = remember(currentDueDate) {
        mutableStateOf<Date?>(currentDueDate?.takeIf { it.isNotEmpty() }?.let { runCatching { sdf.parse(it) }.getOrNull() })
    }
    // The picker opens on the picked day, or on today when none is set.
    val calendar = Calendar.getInstance().apply { dueDate.value?.let { time = it } }
    // The picker's month is zero-based like Calendar.set, so it passes through unchanged. The new
    // Calendar keeps the current time of day.
    val datePickerDialog = DatePickerDialog(context, { _, year, month, day ->
        dueDate.value = Calendar.getInstance().apply { set(year, month, day) }.time
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
        // Days before now can't be picked.
        datePicker.minDate = System.currentTimeMillis()
    }
    val textColor = colorResource(id = if (darkModeEnabled) R.color.white else R.color.grey_02)
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_m))) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Shows the formatted date or the "none" text; a tap hands the dialog to
            // ShowDatePickerAction.
            Text(
                text = dueDate.value?.let { sdf.format(it) } ?: stringResource(id = R.string.due_date_none),
                modifier = Modifier.weight(1f).clickable(onClick = ShowDatePickerAction(datePickerDialog))
                    .padding(dimensionResource(id = R.dimen.spacing_m)),
                color = textColor,
            )
            // The remove button exists only while a date is picked; ClearDueDateAction gets the
            // same state to reset.
            if (dueDate.value != null) {
                SelvivoDefaultButton(text = stringResource(id = R.string.remove), backgroundColor = Color.Transparent,
                    textColor = textColor, onClick = ClearDueDateAction(dueDate))
            }
        }
        // The dropdown's options are Array(7) { it + 1 }, i.e. 1 to 7, and the selection starts at
        // 1. Its expanded and selected state live only in this composition.
        if (daysPerWeekEnabled) {
            val expanded = remember { mutableStateOf(false) }
            val selectedDay = remember { mutableStateOf(1) }
            Row(modifier = Modifier.fillMaxWidth()) {
                ConstraintLayout(modifier = Modifier.weight(1f).align(Alignment.CenterVertically)) {
                    ConstraintLayoutContent(this) {}()
                }
                ExposedDropdownMenuBox(expanded = expanded.isExpanded(), onExpandedChange = ToggleExpandedAction(expanded),
                    content = DateFieldContent(this, colorResource(id = R.color.colorPrimary), expanded, selectedDay, Array(7) { it + 1 }))
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            SelvivoDefaultButton(text = stringResource(id = R.string.common_text_cancel), backgroundColor = Color.Transparent,
                textColor = textColor, onClick = CancelClickAction(onClickCancel))
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_8dp)))
            // SaveDateAction receives the shared date state and the formatter, so the saved string
            // is in the same pattern the field was parsed from.
            SelvivoDefaultButton(text = stringResource(id = R.string.set_due_date), onClick = SaveDateAction(onClickSave, dueDate, sdf))
        }
    }
}
