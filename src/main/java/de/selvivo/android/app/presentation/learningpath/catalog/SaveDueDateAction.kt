/*
 * Save callback of the due-date dialog. When the application reports being online, the edit flag
 * picks the branch. If set, it changes the due date of the selected category's existing
 * assignment. Otherwise it adds the category to the study planner with the chosen date. When
 * offline, it only shows the network warning.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.Category

import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler

internal class SaveDueDateAction(
    private val application: SelvivoApplication,
    private val selectedCategory: MutableState<Category?>,
    private val uiMessagesHandler: UiMessagesHandler,
    private val activity: ComponentActivity,
    private val networkWarningText: String,
    private val shouldEditDueDate: MutableState<Boolean>,
    private val viewModel: LPCatalogViewModel,
    private val userUid: String
) : (String?) -> Unit {

    override fun invoke(dueDate: String?) {
        if (application.isOnline) {
            if (shouldEditDueDate.value) {
                // Editing targets the existing assignment by id; if the category, its assignment
                // detail or the id is missing, nothing happens.
                selectedCategory.value?.assignmentsDetail?.id?.let { assignmentId ->
                    viewModel.editDueDateInStudyPlanner(activity, assignmentId, dueDate)
                }
            } else {
                // Adding uses the category uid together with the user uid; a null dueDate is
                // passed through unchanged.
                selectedCategory.value?.uid?.let { categoryId ->
                    viewModel.addToStudyPlanner(categoryId, activity, userUid, dueDate)
                }
            }
        } else {
            // No request is made offline, and the dialog states are left untouched.
            uiMessagesHandler.showWarning(activity, networkWarningText)
        }
    }
}
