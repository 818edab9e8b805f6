/*
 * Builds the whole set due date dialog as a callable composable. It is a ConstraintLayout drawn
 * over the transparent_black_40 colour, and its content is a ConstraintContent made for that
 * layout's own scope.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout

import de.selvivo.android.R

@Suppress("FunctionName")
internal class DialogContent(
    private val currentDueDate: String,
    private val onClickCancel: () -> Unit,
    private val dirty: Int,
    private val onClickSave: (String) -> Unit,
    private val daysPerWeekEnabled: Boolean,
) : @Composable () -> Unit {
    /** The set due date dialog: a constraint layout over a dimmed background holding ConstraintContent. */
    @Composable
    override fun invoke() {
        ConstraintLayout(modifier = Modifier.background(colorResource(R.color.transparent_black_40))) {
            // The trailing () invokes the new instance at once inside the layout. changed is fixed
            // at 0 and onHelpersChanged is a no-op, while the other four values pass through as
            // given.
            ConstraintContent(
                scope = this,
                changed = 0,
                onHelpersChanged = {},
                currentDueDate = currentDueDate,
                onClickCancel = onClickCancel,
                dirty = dirty,
                onClickSave = onClickSave,
                daysPerWeekEnabled = daysPerWeekEnabled,
            )()
        }
    }
}
