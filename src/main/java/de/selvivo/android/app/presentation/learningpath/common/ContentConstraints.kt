package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object ContentConstraints : (ConstrainScope) -> Unit {
    /**
     * Links the top and both side anchors of the constrained item to anchors of the parent, each
     * with a margin of 0.
     */
    override fun invoke(ref: ConstrainScope) {
        ref.top.linkTo(ref.parent.top)
        ref.start.linkTo(ref.parent.start)
        ref.end.linkTo(ref.parent.end)
    }
}
