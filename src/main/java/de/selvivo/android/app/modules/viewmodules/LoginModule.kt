/*
 * Builds the Intent that opens the LOGIN screen, taking the base Intent from GenericModule and
 * changing only its target class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class LoginModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            // The application serves as the package context, so the class name resolves inside
            // this app's own package.
            setClassName(application, ModuleIdentifier.LOGIN.moduleName)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }


}
