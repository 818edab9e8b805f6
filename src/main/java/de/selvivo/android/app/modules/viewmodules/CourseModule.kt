/*
 * Builds the Intent for the course screen: GenericModule supplies a new-task Intent, and this sets
 * the COURSE class name on it.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class CourseModule @Inject constructor() : ApplicationModule
{
    lateinit var intent: Intent

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    override fun buildIntent(): Intent
    {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.COURSE.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent
    {
        intent = genericModule.buildIntent(bundle)

        // Runs after the bundle's extras are set. GenericModule returns the same Intent, so the
        // extras are kept.
        buildIntent()
        return intent
    }
}
