/*
 * Click action that jumps to the first step of a category that is not yet complete. It navigates
 * to the step view with a bundle naming the step, its parent category and the catalog.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.navigation.NavController
import de.selvivo.android.app.presentation.learningpath.navigation.LearningPathNavigation
import de.selvivo.android.model.Category
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationHelper
import androidx.core.os.bundleOf

internal class OpenFirstIncompleteStepAction(
    private val category: Category,
    private val navController: NavController,
    private val catalogId: Int
) : () -> Unit {
    override fun invoke() {
        // Steps are scanned in list order, and any step below 100 percent counts as incomplete:
        // with progress 100, 40, 0 the second step is opened.
        val firstIncomplete = category.categories.firstOrNull { it.progress.percent < 100 }
        // If the list is empty or every step is at 100 percent, nothing happens and no navigation
        // occurs.
        firstIncomplete?.let { step ->
            NavigationHelper.navigate(
                navController,
                LearningPathNavigation.StepView.route(),
                mapOf(
                    "PARAM_LP_STEP_VIEW_EXTRAS" to bundleOf(
                        "param_selected_category_title" to step.title,
                        "param_selected_category_id" to step.uid,
                        "param_selected_parent_category_id" to category.uid,
                        "assignments" to category.hasAssignments(),
                        "param_selected_catalog_id" to catalogId
                    )
                )
            )
        }
    }
}
