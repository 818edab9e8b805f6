package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.J_2
import androidx.compose.runtime.k0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.C0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.m_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.h_2

import de.selvivo.android.R

@Suppress("FunctionName")
internal class DialogContent(
    private val currentDueDate: String,
    private val onClickCancel: () -> Unit,
    private val dirty: Int,
    private val onClickSave: (String) -> Unit,
    private val daysPerWeekEnabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as ConstraintContent: (changed and 0xB) equal to 2 with composer.u() true
        // leads to composer.z().
        if ((changed and 0x0000000B).xor(0x00000002) != 0 || !composer.u()) {
            val modifier = androidx.compose.foundation.c_2.a(
                Modifier.c0,
                I.b_2.a(R.color.transparent_black_40, composer),
                C0_2.a(),
            )
            composer.f(-270267587)
            // Created on first composition and reused afterwards; no key is checked, so it is
            // never replaced.
            composer.f(-3687241)
            var rememberedMeasurer = composer.g()
            if (rememberedMeasurer == Composer.a_2.a()) {
                rememberedMeasurer = Measurer()
                composer.F(rememberedMeasurer)
            }
            composer.J()
            val measurer = rememberedMeasurer as Measurer
            composer.f(-3687241)
            var rememberedScope = composer.g()
            if (rememberedScope == Composer.a_2.a()) {
                rememberedScope = ConstraintLayoutScope()
                composer.F(rememberedScope)
            }
            composer.J()
            val scope = rememberedScope as ConstraintLayoutScope
            composer.f(-3687241)
            // Starts as k0_2.e(false) and, like the measurer and scope, is kept across
            // recompositions.
            var rememberedState = composer.g()
            if (rememberedState == Composer.a_2.a()) {
                rememberedState = k0_2.e(false)
                composer.F(rememberedState)
            }
            composer.J()
            // The same measurer and scope go to the measure policy, the semantics block and
            // ConstraintContent, so all three share one set of instances.
            val (measurePolicy, onHelpersChanged) = h_2.b(scope, rememberedState as J_2, measurer, composer)
            LayoutKt.a(
                m_2.b(modifier, false, SemanticsMeasurer(measurer)),
                androidx.compose.runtime.internal.a_2.b(
                    composer,
                    -819894182,
                    ConstraintContent(
                        scope = scope,
                        changed = 0,
                        onHelpersChanged = onHelpersChanged,
                        currentDueDate = currentDueDate,
                        onClickCancel = onClickCancel,
                        dirty = dirty,
                        onClickSave = onClickSave,
                        daysPerWeekEnabled = daysPerWeekEnabled,
                    ),
                ),
                measurePolicy,
                composer,
                48,
                0,
            )
            // Closes the group opened before the three cached values.
            composer.J()
            return
        }
        composer.z()
    }
}
