/*
 * Constraint block for constrainAs that links the constrained element's end to the start of the
 * given reference, so the element sits just before it in layout direction.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainIconStart(
    private val iconRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(iconRef.start)
        }
    }
}
