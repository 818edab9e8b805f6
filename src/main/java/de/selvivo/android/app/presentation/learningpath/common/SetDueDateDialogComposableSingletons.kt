package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

// Padded icon content of the set due date dialog.
internal val setDueDateDialogIconLambda: @Composable () -> Unit = {
    // Unlike the edit due date icon, this one is padded. The padding amount is also read
    // from a resource id, so all three looked-up values come from resources.
    Icon(
        painter = painterResource(2131231179),
        contentDescription = null,
        modifier = Modifier.padding(dimensionResource(2131166185)),
        tint = colorResource(2131099677),
    )
}
