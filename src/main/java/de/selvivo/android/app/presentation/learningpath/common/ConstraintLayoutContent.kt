package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            scope.apply {
                // reset clears earlier references, so all three are created again on every
                // composition before any constrainAs uses them.
                val (iconRef, labelRef, estimatedWorkloadRef) = createRefs()
                Icon(
                    painter = painterResource(id = 2131231165),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(iconRef, ConstrainLabelToEstimate(labelRef, estimatedWorkloadRef))
                        .padding(
                            start = dimensionResource(id = 2131166187),
                            end = dimensionResource(id = 2131166187),
                        ),
                    tint = colorResource(id = 2131099910),
                )
                // The label is constrained against iconRef, which is safe because all refs already
                // exist even though the icon was declared first.
                Text(
                    text = stringResource(id = 2132017791),
                    modifier = Modifier.constrainAs(labelRef, ConstrainIconStart(iconRef)),
                    color = colorResource(id = 2131099910),
                    fontSize = dimensionResource(id = 2131165287).value.sp,
                )
                val text = stringResource(id = 2132017792)
                // The workload text goes under the label and before the icon, matching the icon's
                // bottom anchor.
                val modifier = Modifier.constrainAs(estimatedWorkloadRef, ConstrainLabelAndIcon(labelRef, iconRef))
                Text(
                    text = text,
                    modifier = modifier,
                    color = colorResource(id = 2131099910),
                    fontSize = dimensionResource(id = 2131165277).value.sp,
                )
            }
        }
    }
}
