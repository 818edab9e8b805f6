/*
 * Builds the Intent that opens the MEDICAL_LECTURE screen by retargeting GenericModule's base
 * Intent; flags and extras from that base stay as they are.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class MedicalLectureModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    /**
     * Shared by both overloads and replaced on every call; it holds the most recently built
     * Intent.
     */
    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.MEDICAL_LECTURE.moduleName)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }
}
