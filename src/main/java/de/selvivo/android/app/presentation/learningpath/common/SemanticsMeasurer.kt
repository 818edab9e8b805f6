/*
 * Turns a Measurer into a semantics block. Each call hands the semantics receiver, together with
 * the held measurer, to s_2.a.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.s_2

@Suppress("FunctionName")
class SemanticsMeasurer(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(state: SemanticsPropertyReceiver) {
        s_2.a(state, measurer)
    }
}
