/*
 * Draws the estimated-workload block inside the given ConstraintLayout scope: a decorative
 * workload icon, a label and a workload text, all in the workload color. The three references are
 * created up front because each element's constraint block names the others. The icon spans
 * vertically from the label's top to the text's bottom. The label ends at the icon's start, and
 * the text sits below the label and also ends at the icon's start.
 */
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
import de.selvivo.android.R

class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        run {
            scope.apply {
                // All three references must exist before the first constrainAs call, because the
                // icon's constraints already point at the label and the text.
                val (iconRef, labelRef, estimatedWorkloadRef) = createRefs()
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = R.drawable.lp_ic_workload),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(iconRef, ConstrainLabelToEstimate(labelRef, estimatedWorkloadRef))
                        .padding(
                            start = dimensionResource(id = R.dimen.lp_spacing_m),
                            end = dimensionResource(id = R.dimen.lp_spacing_m),
                        ),
                    tint = colorResource(id = R.color.lp_color_workload),
                )
                // Font sizes reuse a dimension's numeric value as sp, e.g. a 14dp resource becomes
                // 14.sp and so scales with the user's font size setting.
                Text(
                    text = stringResource(id = R.string.lp_estimated_workload_label),
                    modifier = Modifier.constrainAs(labelRef, ConstrainIconStart(iconRef)),
                    color = colorResource(id = R.color.lp_color_workload),
                    fontSize = dimensionResource(id = R.dimen.lp_text_size_medium).value.sp,
                )
                val text = stringResource(id = R.string.lp_estimated_workload_text)
                val modifier = Modifier.constrainAs(estimatedWorkloadRef, ConstrainLabelAndIcon(labelRef, iconRef))
                Text(
                    text = text,
                    modifier = modifier,
                    color = colorResource(id = R.color.lp_color_workload),
                    fontSize = dimensionResource(id = R.dimen.lp_text_size_small).value.sp,
                )
            }
        }
    }
}
