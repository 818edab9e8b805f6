/*
 * Builds the Intent that opens the MEDICAL_CONFIRMATION screen by retargeting GenericModule's base
 * Intent and adding a clear-task flag to the flags it already has.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class MedicalConfirmationModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.MEDICAL_CONFIRMATION.moduleName)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }


    /**
     * Returns what the no-argument overload builds, so target class and flags match that path.
     */
    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }
}
