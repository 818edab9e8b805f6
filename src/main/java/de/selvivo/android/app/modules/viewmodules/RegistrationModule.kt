/*
 * Builds explicit intents for the REGISTRATION module from GenericModule's base intent.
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
class RegistrationModule @Inject constructor() : ApplicationModule {


    /**
     * Context whose package setClassName uses; assigned by the injector, not by the constructor.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent


    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.REGISTRATION.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        // The no-argument overload runs next and reassigns the intent field before the field is
        // returned.
        intent = genericModule.buildIntent(bundle)
        buildIntent()

        return intent
    }

}
