/*
 * Opens the details screen for a category by navigating to the category details route with one
 * bundle of extras under a single key. The bundle holds the catalog title and id alongside the
 * category title and id.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import de.selvivo.android.app.presentation.learningpath.navigation.LearningPathDestination
import de.selvivo.android.model.Category

import de.selvivo.android.app.presentation.learningpath.navigation.navigateWithExtras

internal class LPCatalogOpenCategory(private val navController: NavController, private val category: Category) :
    Function0<Unit> {

    override fun invoke() {

        // The assignment id is null when the category has no assignments detail, and goes into the
        // bundle as null.
        navController.navigateWithExtras(
            LearningPathDestination.CategoryDetails.route,
            mapOf(
                "PARAM_LP_VIEW_EXTRAS"
                    to bundleOf(
                    "param_selected_category_catalog_title" to category.catalog.title,
                    "param_selected_category_title" to category.title,
                    "param_selected_catalog_id" to category.catalog.uid,
                    "param_selected_category_id" to category.uid,
                    "param_selected_category_assignment_id" to category.assignmentsDetail?.id
                )
            )
        )
    }
}
