/*
 * Composable body of the dialog that asks before removing the selected category from the study
 * planner. It loads four texts from resources. Cancel goes to a remembered
 * DismissConfirmationAction and confirm goes to RemoveFromStudyPlannerAction. Both write the same
 * shown flag, so either one closes the dialog.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.MutableState

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ConfirmationDialogComposable
import de.selvivo.android.model.Category

internal class RemoveConfirmationContent(
    private val setRemoveDialogShown: MutableState<Boolean>,
    private val selectedCategory: MutableState<Category?>,
    private val viewModel: LPCatalogViewModel,
    private val activity: ComponentActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // stringResource resolves during composition, so the texts follow configuration changes
        // such as the locale.
        val title = stringResource(R.string.lp_remove_dialog_title)
        val description = stringResource(R.string.lp_remove_dialog_message)
        val removeText = stringResource(R.string.lp_remove_dialog_remove)
        val dismissText = stringResource(R.string.lp_remove_dialog_cancel)
        // Dismiss callback remembered with the dialog state as key: a new instance is built only
        // on the first run or when a different state object is passed in.
        val onDismiss = remember(setRemoveDialogShown) { DismissConfirmationAction(setRemoveDialogShown) }
        // The confirm callback is not remembered, so a new instance is passed on every
        // recomposition.
        ConfirmationDialogComposable(
            title = title,
            description = description,
            buttonCancelText = dismissText,
            buttonConfirmText = removeText,
            onClickCancel = onDismiss,
            onClickConfirm = RemoveFromStudyPlannerAction(selectedCategory, viewModel, activity, setRemoveDialogShown),
        )
    }
}
