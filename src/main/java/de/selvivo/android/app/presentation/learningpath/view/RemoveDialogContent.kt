/*
 * Composable confirmation dialog that asks whether to remove the selected item from the study
 * planner. Its title, message and both button texts come from string resources. It shares one
 * visibility flag with its callbacks: cancel only clears the flag, while confirm removes the item
 * through the view model and then clears it.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ConfirmationDialogComposable

@Composable
internal fun RemoveDialogContent(
    setRemoveDialogShown: MutableState<Boolean>,
    viewModel: LPViewViewModel,
    activity: ComponentActivity
) {
    val title = stringResource(R.string.study_planner_remove_item_title)
    val message = stringResource(R.string.study_planner_remove_item_message)
    val confirmText = stringResource(R.string.study_planner_remove_item)
    val cancelText = stringResource(R.string.common_text_cancel)
    ConfirmationDialogComposable(
        title = title,
        description = message,
        buttonConfirmText = confirmText,
        buttonCancelText = cancelText,
        onClickCancel = remember(setRemoveDialogShown) {
            // Remembered per flag instance so the cancel callback stays the same object across
            // recompositions; the confirm action is recreated each time.
            RemoveDialogCancelAction(setRemoveDialogShown)
        },
        onClickConfirm = RemoveFromStudyPlannerAction(
            viewModel,
            activity,
            setRemoveDialogShown
        )
    )
}
