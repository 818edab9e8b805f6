/*
 * Constraint block that places an element directly below the label reference and links its end to
 * the icon reference's start; ConstraintLayoutContent applies it to the workload text.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainLabelAndIcon(
    private val labelRef: ConstrainedLayoutReference,
    private val iconRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(labelRef.bottom)
            end.linkTo(iconRef.start)
        }
    }
}
