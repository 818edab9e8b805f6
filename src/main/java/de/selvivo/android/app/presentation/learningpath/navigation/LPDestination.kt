package de.selvivo.android.app.presentation.learningpath.navigation

/**
 * Routes of the learning path graph (LPNavGraph). The other route holders below name the same
 * destinations the way their callers do.
 */
sealed class LPDestination(val route: String) {
    object LPCatalogDestination : LPDestination("lp_catalog")
    object LPViewDestination : LPDestination("lp_view")
    object LPStepViewDestination : LPDestination("lp_step_view")
    object ScormModuleDestination : LPDestination("lp_scorm_module")
}

object LPScreen {
    val LPView = LPDestination.LPViewDestination
}

object LearningPathDestination {
    val CategoryDetails = LPDestination.LPViewDestination
}

object LearningPathNavigation {
    object StepView {
        fun route() = LPDestination.LPStepViewDestination.route
    }
}

object LPStepScreenNav {
    val LPScormModuleWebViewScreen = LPDestination.ScormModuleDestination
}
