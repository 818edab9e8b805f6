package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import de.selvivo.android.R

// Padded icon content of the set due date dialog.
internal val setDueDateDialogIconLambda: @Composable () -> Unit = {
    // Unlike the edit due date icon, this one is padded. The padding amount is also read
    // from a resource id, so all three looked-up values come from resources.
    Icon(
        painter = painterResource(R.drawable.lp_ic_due_date),
        contentDescription = null,
        modifier = Modifier.padding(dimensionResource(R.dimen.lp_spacing_s)),
        tint = colorResource(R.color.lp_color_accent),
    )
}
