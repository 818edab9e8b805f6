/*
 * Builds the learning-path screen flow as a Compose NavHost with four routes: catalog, path view,
 * step view and SCORM module. Each non-catalog route reads its input with readNavArguments, using
 * the same key twice, and passes it to its screen composable. One remembered NavController is
 * shared with every screen, so all of them navigate within this one host.
 */
package de.selvivo.android.app.presentation.learningpath.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogComposable
import de.selvivo.android.app.presentation.learningpath.scorm.ScormModuleComposable
import de.selvivo.android.app.presentation.learningpath.stepview.LPStepViewComposable
import de.selvivo.android.app.presentation.learningpath.view.LPViewComposable


@Composable
fun LPNavGraphComposable(
    startDestination: String = LPDestination.LPCatalogDestination.route,
    bundle: Bundle? = null,
    showBackButton: Boolean = true,
) {
    // Because it is remembered, the controller and its back stack outlive recompositions of this
    // composable.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // Only the catalog screen receives showBackButton.
        composable(LPDestination.LPCatalogDestination.route) {
            LPCatalogComposable(navController, showBackButton = showBackButton)
        }

        composable(LPDestination.LPViewDestination.route) {
            // Falls back to the bundle handed in by the activity when no extras were passed on navigation
            val lpView = navController.readNavArguments("PARAM_LP_VIEW_EXTRAS")["PARAM_LP_VIEW_EXTRAS"] as? Bundle
                ?: bundle ?: return@composable
            LPViewComposable(navController, lpView)
        }

        composable(LPDestination.LPStepViewDestination.route) {
            // Unlike the view route, this route has no fallback to the activity bundle. If the
            // extras are missing or are not a Bundle, the destination draws nothing.
            val stepViewExtras =
                navController.readNavArguments("PARAM_LP_STEP_VIEW_EXTRAS")["PARAM_LP_STEP_VIEW_EXTRAS"] as? Bundle
                    ?: return@composable
            LPStepViewComposable(navController, stepViewExtras)
        }

        composable(LPDestination.ScormModuleDestination.route) {
            // The module URL must arrive as a String. If it is missing or has another type, the
            // destination renders empty.
            val url =
                navController.readNavArguments("PARAM_SCORM_MODULE_URL")["PARAM_SCORM_MODULE_URL"] as? String
                    ?: return@composable
            ScormModuleComposable(navController, url)
        }
    }
}
