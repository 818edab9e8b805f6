package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.selvivo.android.R

// Text content of the edit due date composable.
internal val editDueDateTextLambda: @Composable () -> Unit = {
    // The text comes from a string resource id, not from a literal.
    Text(stringResource(R.string.lp_edit_due_date))
}

// Icon content of the edit due date composable.
internal val editDueDateIconLambda: @Composable () -> Unit = {
    // Both looked-up values are read from resource ids, so neither is fixed in code.
    Icon(
        painter = painterResource(R.drawable.lp_ic_edit_due_date),
        contentDescription = null,
        tint = colorResource(R.color.lp_color_text_secondary),
    )
}
