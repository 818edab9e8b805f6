package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

@Suppress("FunctionName")
internal object ContentConstraints : (ConstrainScope) -> Unit {
    /**
     * Links the top and both side anchors of the constrained item to anchors of ref.e(), each with
     * a margin of 0.
     */
    override fun invoke(ref: ConstrainScope) {
        HorizontalAnchorable.a_2.a(ref.g(), ref.e().e(), 0.0f, 6)
        VerticalAnchorable.a_2.a(ref.f(), ref.e().d(), 0.0f, 6)
        VerticalAnchorable.a_2.a(ref.c(), ref.e().b(), 0.0f, 6)
    }
}
