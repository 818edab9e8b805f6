/*
 * Holds the catalog screen's empty state and two dialogs, one for removal and one for the due
 * date. The dialogs are thin wrappers around the shared dialogs in learningpath.common. They
 * either resolve string resources or pick a dialog variant, then pass the caller's callbacks
 * straight through. Whether a dialog is shown is left to the caller's state.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ConfirmationDialogComposable
import de.selvivo.android.app.presentation.learningpath.common.DueDateDialogComposable
import de.selvivo.android.app.presentation.learningpath.common.EditDueDateDialogComposable

/** Shown instead of the catalog when there is no learning path to offer. */
@Composable
fun LPNoDataComposable() {
    // The column fills the available space and centres its children on both axes, so the empty
    // state sits in the middle.
    Column(
        modifier = Modifier.fillMaxSize().padding(dimensionResource(R.dimen.lp_spacing_m)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the image as decorative, so screen readers read only
        // the two texts.
        Image(painter = painterResource(R.drawable.ic_empty_state_vector), contentDescription = null)
        Text(text = stringResource(R.string.label_empty_state_title), textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.label_empty_state_description), textAlign = TextAlign.Center)
    }
}

/** Asks before a learning path is removed from the study planner. */
@Composable
fun LPRemoveDialogComposable(onConfirm: () -> Unit, onCancel: () -> Unit) = ConfirmationDialogComposable(
    title = stringResource(R.string.study_planner_remove_item_title),
    description = stringResource(R.string.study_planner_remove_item_message),
    buttonCancelText = stringResource(R.string.common_text_cancel),
    buttonConfirmText = stringResource(R.string.study_planner_remove_item),
    onClickCancel = onCancel,
    onClickConfirm = onConfirm
)

/** Sets the due date of a learning path being added, or changes it in edit mode. */
@Composable
fun LPDueDateDialogComposable(dueDate: String?, isEditMode: Boolean, onConfirm: (String) -> Unit, onCancel: () -> Unit) {
    // Edit mode picks the edit dialog, and otherwise the add dialog is shown. Both receive
    // dueDate, the cancel callback and then the confirm callback, which is the reverse of this
    // function's callback order. A null dueDate is passed on unchanged.
    if (isEditMode) {
        EditDueDateDialogComposable(dueDate, onCancel, onConfirm)
    } else {
        DueDateDialogComposable(dueDate, onCancel, onConfirm)
    }
}
