package de.selvivo.android.app.presentation.learningpath.common

import a3.y_2

import androidx.compose.animation.core.o_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.material.SurfaceKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.K_2
import androidx.compose.ui.platform.InspectableValueKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.selvivo.android.R

import q.g_2

/** Holds the constraint body. */
@Suppress("FunctionName")
class ConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val currentDueDate: String,
    private val onClickCancel: () -> Unit,
    private val dirty: Int,
    private val onClickSave: (String) -> Unit,
    private val daysPerWeekEnabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when (changed and 0xB) is exactly 2 and composer.u() is true; e.g.
        // changed 6 gives 6 and 0xB = 2, so with u() true it goes to composer.z().
        if ((changed and 0x0000000B).xor(0x00000002) != 0 || !composer.u()) {
                // Read before any content is built so the comparison at the end can tell whether
                // this pass altered it.
                val helpers = scope.c()
                scope.d()
                val refs = scope.g()
                val dialogHeaderRef = refs.a()
                val dialogTopRef = refs.f()
                val modifier = Modifier.c0

                // Header column: icon surface and title
                val headerModifier = ConstraintLayoutScope.e(modifier, dialogHeaderRef, ContentConstraints)
                // Each composer.f opened for the column needs a matching composer.J after the
                // title, closed innermost first.
                composer.f(-483455358)
                val columnMeasurePolicy = ColumnKt.a(c_2.h(), Alignment.a_2.h(), composer)
                composer.f(-1323940314)
                val columnLocalMap = composer.C()
                val columnConstructor = ComposeUiNode.Companion.a()
                val columnContent = LayoutKt.b(headerModifier)
                if (composer.x() !is Applier<*>) {
                    n4.b_2.e()
                }
                composer.t()
                if (composer.n()) {
                    composer.y(columnConstructor)
                } else {
                    composer.D()
                }
                columnContent.invoke(y_2.b(composer, columnMeasurePolicy, composer, columnLocalMap, composer), composer, 0)
                composer.f(2058660585)
                val iconAlignment = Alignment.a_2.e()
                SurfaceKt.a(
                    PaddingKt.e(n_2(iconAlignment, InspectableValueKt.a()), K_2.a(R.dimen.spacing_m, composer)),
                    g_2.b(),
                    I.b_2.a(R.color.colorPrimary, composer),
                    0L,
                    null,
                    0.0f,
                    `ComposableSingletons$SetDueDateDialogComposableKt`.setDueDateDialogIconLambda,
                    composer,
                    1572864,
                    56,
                )
                val textModifier = PaddingKt.h(
                    modifier,
                    K_2.a(R.dimen.spacing_m, composer),
                    0.0f,
                    K_2.a(R.dimen.spacing_m, composer),
                    K_2.a(R.dimen.spacing_m, composer),
                    2,
                )
                val title = Aa.c_2.h(R.string.set_due_date, composer)
                val fontSize = o_2.e(K_2.a(R.dimen.text_size_l, composer))
                TextKt.b(
                    title, textModifier, I.b_2.a(R.color.colorPrimary, composer), fontSize, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131056,
                )
                // Closes the column's groups in reverse order of opening; removing or reordering
                // one breaks the pairing with the composer.f calls above.
                composer.J()
                composer.K()
                composer.J()
                composer.J()

                // Body box below the header
                composer.f(1157296644)
                // A new HeaderRefConstraints is built only when dialogHeaderRef changes or the
                // slot still holds the empty marker; otherwise the stored instance is reused.
                val headerChanged = composer.L(dialogHeaderRef)
                var headerConstraints = composer.g()
                if (headerChanged || headerConstraints == Composer.a_2.a()) {
                    headerConstraints = HeaderRefConstraints(dialogHeaderRef)
                    composer.F(headerConstraints)
                }
                composer.J()
                // The cast holds because this slot is only ever given a HeaderRefConstraints.
                @Suppress("UNCHECKED_CAST")
                val bodyModifier = ConstraintLayoutScope.e(
                    modifier, dialogTopRef, headerConstraints as (ConstrainScope) -> Unit,
                )
                composer.f(733328855)
                val boxMeasurePolicy = BoxKt.d(Alignment.a_2.k(), false, composer)
                composer.f(-1323940314)
                val boxLocalMap = composer.C()
                val boxConstructor = ComposeUiNode.Companion.a()
                val boxContent = LayoutKt.b(bodyModifier)
                if (composer.x() !is Applier<*>) {
                    n4.b_2.e()
                }
                composer.t()
                if (composer.n()) {
                    composer.y(boxConstructor)
                } else {
                    composer.D()
                }
                J5.a_2.b(0, boxContent, y_2.b(composer, boxMeasurePolicy, composer, boxLocalMap, composer), composer, 2058660585)
                val dueDate = currentDueDate
                composer.f(1157296644)
                // Same caching as the header constraints, keyed on onClickCancel.
                val cancelChanged = composer.L(onClickCancel)
                var cancelAction = composer.g()
                if (cancelChanged || cancelAction == Composer.a_2.a()) {
                    cancelAction = OnCancelAction(onClickCancel)
                    composer.F(cancelAction)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                val cancel = cancelAction as () -> Unit
                composer.f(1157296644)
                // Keyed on onClickSave, so a new save callback yields a new wrapper and an
                // unchanged one keeps the old wrapper.
                val saveChanged = composer.L(onClickSave)
                var saveAction = composer.g()
                if (saveChanged || saveAction == Composer.a_2.a()) {
                    saveAction = OnSaveAction(onClickSave)
                    composer.F(saveAction)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                val save = saveAction as (String) -> Unit
                // changed keeps only bits 1 to 3 and 10 to 12 of dirty and drops the rest; e.g.
                // dirty 0x1FFF gives 0x1C0E.
                SetDueDateDialogBody(
                    currentDueDate = dueDate,
                    onClickCancel = cancel,
                    onClickSave = save,
                    daysPerWeekEnabled = daysPerWeekEnabled,
                    composer = composer,
                    changed = (dirty and 0x1c00) or (dirty and 0xe),
                )
                composer.J()
                composer.K()
                composer.J()
                composer.J()
                // onHelpersChanged runs only when building the content changed scope.c() from the
                // value read at the start.
                if (scope.c() != helpers) {
                    onHelpersChanged()
                }
            return
        }
        composer.z()
    }
}
