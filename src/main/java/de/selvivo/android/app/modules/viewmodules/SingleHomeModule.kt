/*
 * Builds an explicit intent that launches the HOME module with action empty_search as the root of
 * a fresh task, without animation.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

/**
 * Helper class to build relavent view modules
 *
 */
class SingleHomeModule @Inject constructor() : ApplicationModule {


    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent


    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.HOME.moduleName)
        intent.action = "empty_search"
        // Assigning flags replaces any set by GenericModule, keeping only NO_ANIMATION before the
        // next two are added.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With NEW_TASK, CLEAR_TASK finishes the activities already in the task before the home
        // activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()

        return intent
    }

}
