/*
 * Click action that opens one given step in the step view with no progress check.
 */
package de.selvivo.android.app.presentation.learningpath.view

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import de.selvivo.android.app.presentation.learningpath.navigation.LearningPathNavigation
import de.selvivo.android.model.Category
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationHelper

internal class OpenStepAction(
    private val navController: NavController,
    private val step: Category,
    private val category: Category,
    private val catalogId: Int
) : () -> Unit {
    override fun invoke() {
        // The extras key and bundle keys match those in OpenFirstIncompleteStepAction, so the step
        // view gets the same arguments either way. The parent's hasAssignments result is passed
        // under the assignments key.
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
