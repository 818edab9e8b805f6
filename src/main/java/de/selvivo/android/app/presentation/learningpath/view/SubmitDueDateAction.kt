/*
 * Submits a chosen due date for the current category. When the app reports it is online, it passes
 * the date, the category uid and the user uid to the catalog view model; otherwise it shows the
 * network warning text.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.activity.ComponentActivity
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import de.selvivo.android.model.Category
import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler

internal class SubmitDueDateAction(
    private val application: SelvivoApplication,
    private val viewModel: LearningPathViewModel,
    private val uiMessagesHandler: UiMessagesHandler,
    private val activity: ComponentActivity,
    private val networkWarningText: String,
    private val catalogViewModel: LPCatalogViewModel,
    private val userUid: String,
) : (String) -> Unit {
    override fun invoke(date: String) {
        // The online state is read once for each submission. An offline submission is not kept or
        // retried later.
        if (application.isOnline) {
            val category: Category? = viewModel.currentCategory()
            // If there is no current category, or its uid is null, the date is dropped without any
            // message.
            category?.uid?.let {
                catalogViewModel.setDueDate(
                    categoryUid = it,
                    activity = activity,
                    userId = userUid,
                    dateValue = date,
                )
            }
        } else {
            uiMessagesHandler.showMessage(activity, networkWarningText)
        }
    }
}
