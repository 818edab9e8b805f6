package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

@Suppress("FunctionName")
class SemanticsMeasurer(private val measurer: DesignInfoProvider) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Gets the same Measurer instance as the measure policy, so semantics and measuring work from
     * one object.
     */
    override fun invoke(state: SemanticsPropertyReceiver) {
        state.designInfoProvider = measurer
    }
}
