/*
 * Constrains an item to the parent's start and end anchors and places its top directly below the
 * bottom of the header reference given at construction, with zero margins.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("FunctionName")
internal class HeaderRefConstraints(private val dialogHeaderRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
        ref.top.linkTo(dialogHeaderRef.bottom)
    }
}
