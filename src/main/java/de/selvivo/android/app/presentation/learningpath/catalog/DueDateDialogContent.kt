package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.learningpath.common.DueDateDialogComposable
import de.selvivo.android.model.Category

import util.UiMessagesHandler

/**
 * Due-date dialog content: save adds or edits the selected category's assignment, and dismiss
 * resets all three dialog states.
 */
internal class DueDateDialogContent(
    private val setDueDateDialogShown: MutableState<Boolean>,
    private val shouldEditDueDate: MutableState<Boolean>,
    private val currentDueDate: MutableState<String?>,
    private val application: SelvivoApplication,
    private val selectedCategory: MutableState<Category?>,
    private val uiMessagesHandler: UiMessagesHandler,
    private val activity: ComponentActivity,
    private val networkWarningText: String,
    private val viewModel: LPCatalogViewModel,
    private val userUid: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Read during composition, so a change to currentDueDate recomposes this content with
            // the new date.
            val dueDate = currentDueDate.value
            // Not remembered; a new save callback is built on every run.
            val onSave = SaveDueDateAction(
                application,
                selectedCategory,
                uiMessagesHandler,
                activity,
                networkWarningText,
                shouldEditDueDate,
                viewModel,
                userUid
            )
            // Dismiss callback remembered with the three dialog states as keys
            composer.startReplaceableGroup(1618982084)
            // Uses or instead of ||, so changed() runs for every key on every pass and the
            // composer sees the same call sequence each time.
            val keysChanged = composer.changed(setDueDateDialogShown) or
                composer.changed(shouldEditDueDate) or
                composer.changed(currentDueDate)
            var onDismiss = composer.rememberedValue()
            if (keysChanged || onDismiss === Composer.Empty) {
                onDismiss = ResetDueDateDialogOnDismissAction(setDueDateDialogShown, shouldEditDueDate, currentDueDate)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceableGroup()
            DueDateDialogComposable(
                3072,
                composer,
                dueDate,
                onDismiss as () -> Unit,
                onSave,
                false
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
