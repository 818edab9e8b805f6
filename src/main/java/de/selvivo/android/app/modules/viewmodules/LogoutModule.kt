/*
 * Builds the Intent that opens the LOGOUT screen from GenericModule's base Intent, retargeting it
 * and adding a new-task flag while keeping the base flags.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class LogoutModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.LOGOUT.moduleName)
            // Needed when the Intent is started from a non-Activity context such as the
            // application.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }
}
