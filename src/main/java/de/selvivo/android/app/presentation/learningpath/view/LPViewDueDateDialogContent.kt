/*
 * Composable that shows the due-date dialog, prefilled with the shared current due date, and wires
 * its dismiss and confirm callbacks. The dismiss callback is remembered per pair of state holders.
 * The confirm callback is built anew on every recomposition from the application, both view
 * models, the message handler, the network warning text and the user id.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.common.DueDateDialogComposable
import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler

@Composable
internal fun LPViewDueDateDialogContent(
    setDueDateDialogShown: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
    application: SelvivoApplication,
    viewModel: LPViewViewModel,
    uiMessagesHandler: UiMessagesHandler,
    activity: ComponentActivity,
    networkWarningText: String,
    catalogViewModel: LPCatalogViewModel,
    userUid: String
) {
    DueDateDialogComposable(
        defaultDate = currentDueDate.value,
        onDismissAction = remember(setDueDateDialogShown, currentDueDate) {
            // remember keeps this same dismiss object across recompositions as long as both state
            // holders stay the same instances.
            DismissDueDateDialog(setDueDateDialogShown, currentDueDate)
        },
        onConfirmAction = SubmitDueDateAction(
            application,
            viewModel,
            uiMessagesHandler,
            activity,
            networkWarningText,
            catalogViewModel,
            userUid
        ),
        false
    )
}
