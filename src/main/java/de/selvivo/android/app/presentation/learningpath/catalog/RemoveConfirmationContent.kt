package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import de.selvivo.android.app.presentation.learningpath.common.ConfirmationDialogComposable
import de.selvivo.android.model.Category

import resources.StringResources

/**
 * Remove confirmation content: dismiss only hides the dialog, and confirm removes the selected
 * category's assignment.
 */
internal class RemoveConfirmationContent(
    private val setRemoveDialogShown: MutableState<Boolean>,
    private val selectedCategory: MutableState<Category?>,
    private val viewModel: LPCatalogViewModel,
    private val activity: ComponentActivity
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val title = StringResources.getString(2132018617, composer)
            val description = StringResources.getString(2132018528, composer)
            val removeText = StringResources.getString(2132018388, composer)
            val dismissText = StringResources.getString(2132017254, composer)
            // Dismiss callback remembered with the dialog state as key
            composer.startReplaceableGroup(1157296644)
            val keyChanged = composer.changed(setRemoveDialogShown)
            var onDismiss = composer.rememberedValue()
            // A new instance is built only on the first run or when a different state object is
            // passed in; otherwise the stored one is reused.
            if (keyChanged || onDismiss === Composer.Empty) {
                onDismiss = DismissConfirmationAction(setRemoveDialogShown)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceableGroup()
            // The confirm action is built fresh on each run and is not remembered.
            ConfirmationDialogComposable(
                title,
                description,
                removeText,
                dismissText,
                onDismiss as () -> Unit,
                RemoveFromStudyPlannerAction(selectedCategory, viewModel, activity, setRemoveDialogShown),
                composer, 0
            )
        } else {
            // When skipped, the dialog stays as it was last composed.
            composer.skipToGroupEnd()
        }
    }
}
