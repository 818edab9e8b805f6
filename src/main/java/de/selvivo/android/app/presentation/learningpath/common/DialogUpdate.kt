package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.X_2

@Suppress("FunctionName")
internal class DialogUpdate(
    private val currentDueDate: String,
    private val onClickSave: (String) -> Unit,
    private val onClickCancel: () -> Unit,
    private val daysPerWeekEnabled: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores its Int argument and re-runs SetDueDateDialogComposable with the captured values;
     * changed gets bit 0 forced on, e.g. 4 becomes 5 before X_2.h.
     */
    override fun invoke(composer: Composer, yesIKnowThisIsDeprecated: Int) {
        SetDueDateDialogComposable(
            currentDueDate = currentDueDate,
            onClickSave = onClickSave,
            onClickCancel = onClickCancel,
            daysPerWeekEnabled = daysPerWeekEnabled,
            composer = composer,
            changed = X_2.h(changed or 1),
        )
    }
}
