/*
 * Builds the slider screen's intent by taking the generic module's base intent and aiming it at
 * the slider class, keeping the latest result in a field.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class SliderModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent = genericModule.buildIntent().apply {
        intent = this
        // The package comes from the application context, and the module name is used as the class
        // name.
        setClassName(application, ModuleIdentifier.SLIDER.moduleName)
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
