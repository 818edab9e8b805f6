package de.selvivo.android.app.presentation.learningpath.common

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

@Suppress("FunctionName")
internal class HeaderRefConstraints(private val dialogHeaderRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Side links match ContentConstraints; only the top differs, linking to an anchor of
     * dialogHeaderRef so the body's vertical position follows the header.
     */
    override fun invoke(ref: ConstrainScope) {
        VerticalAnchorable.a_2.a(ref.f(), ref.e().d(), 0.0f, 6)
        VerticalAnchorable.a_2.a(ref.c(), ref.e().b(), 0.0f, 6)
        HorizontalAnchorable.a_2.a(ref.g(), dialogHeaderRef.a(), 0.0f, 6)
    }
}
