/*
 * Lays out the set due date dialog inside a ConstraintLayoutScope supplied by the caller, as a
 * composable that is called directly. Each call creates two references. The first pins a header
 * column, holding the circled icon and the title, to the parent's top and sides through
 * ContentConstraints. The second pins a box to the header's bottom through HeaderRefConstraints.
 * The box holds SetDueDateDialogBody, which receives the due date string and the days-per-week
 * flag unchanged, and the cancel and save callbacks wrapped in OnCancelAction and OnSaveAction.
 * The scope belongs to the ConstraintLayout that calls this, as DialogContent does, so the call
 * must happen inside that layout's content.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.selvivo.android.R

/** Holds the constraint body. */
@Suppress("FunctionName")
class ConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val currentDueDate: String,
    private val onClickCancel: () -> Unit,
    private val dirty: Int,
    private val onClickSave: (String) -> Unit,
    private val daysPerWeekEnabled: Boolean,
) : @Composable () -> Unit {
    /** Header (icon in a circle and the title) above the dialog body. */
    @Composable
    override fun invoke() {
        // createRefs and constrainAs are members of the supplied scope, so both references and
        // their constraints belong to the caller's layout.
        with(scope) {
            val (dialogHeaderRef, dialogTopRef) = createRefs()
            Column(modifier = Modifier.constrainAs(dialogHeaderRef, ContentConstraints)) {
                Surface(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(dimensionResource(R.dimen.spacing_m)),
                    shape = CircleShape,
                    color = colorResource(R.color.colorPrimary),
                    content = setDueDateDialogIconLambda,
                )
                // The title size is read as a dimension and its raw number is reused as sp, so a
                // 20dp resource yields 20.sp. The text therefore follows the user's font scale.
                Text(
                    text = stringResource(R.string.set_due_date),
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_m),
                        end = dimensionResource(R.dimen.spacing_m),
                        bottom = dimensionResource(R.dimen.spacing_m),
                    ),
                    color = colorResource(R.color.colorPrimary),
                    fontSize = dimensionResource(R.dimen.text_size_l).value.sp,
                )
            }
            // The body sits below the header; the wrappers are rebuilt only when the callbacks change.
            Box(modifier = Modifier.constrainAs(dialogTopRef, HeaderRefConstraints(dialogHeaderRef))) {
                SetDueDateDialogBody(
                    currentDueDate = currentDueDate,
                    onClickCancel = remember(onClickCancel) { OnCancelAction(onClickCancel) },
                    onClickSave = remember(onClickSave) { OnSaveAction(onClickSave) },
                    daysPerWeekEnabled = daysPerWeekEnabled,
                )
            }
        }
    }
}
