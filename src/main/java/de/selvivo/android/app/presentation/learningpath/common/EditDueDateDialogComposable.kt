/*
 * Shows the due-date editor inside a rounded black surface. The current date and both callbacks go
 * straight to EditDueDateContent, with dark mode fixed off.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.R

@Composable
fun EditDueDateDialogComposable(currentDueDate: String?, onClickCancel: () -> Unit, onClickSave: (String) -> Unit) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.item_corner_radius)),
        color = colorResource(id = R.color.osBgColorBlack)
    ) {
        // The edited value reaches the caller as a String through onClickSave.
        EditDueDateContent(
            currentDueDate = currentDueDate,
            onClickCancel = onClickCancel,
            onClickSave = onClickSave,
            darkModeEnabled = false
        )
    }
}
