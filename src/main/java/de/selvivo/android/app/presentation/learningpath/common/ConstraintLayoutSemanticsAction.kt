/*
 * Semantics block that sets the given Measurer as the layout's design info provider, so tooling
 * can query the resolved ConstraintLayout constraints through the semantics tree.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutSemanticsAction(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
