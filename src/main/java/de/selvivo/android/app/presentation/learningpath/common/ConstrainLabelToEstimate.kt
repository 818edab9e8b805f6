/*
 * Constraint block that links an element's top to the label reference's top and its bottom to the
 * estimate reference's bottom, centering it across both rows; ConstraintLayoutContent applies it
 * to the workload icon.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainLabelToEstimate(
    private val labelRef: ConstrainedLayoutReference,
    private val estimatedWorkloadRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(labelRef.top)
            bottom.linkTo(estimatedWorkloadRef.bottom)
        }
    }
}
