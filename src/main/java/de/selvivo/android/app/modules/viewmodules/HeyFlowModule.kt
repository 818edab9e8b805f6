/*
 * Builds the Intent for the HEYFLOW screen on GenericModule's new-task Intent. With a bundle,
 * GenericModule replaces the extras first, and the plain path then sets the class name.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class HeyFlowModule @Inject constructor() : ApplicationModule {
    lateinit var intent: Intent

    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        // Uses the application's package together with the given class name.
        intent.setClassName(application, ModuleIdentifier.HEYFLOW.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()

        return intent
    }
}
