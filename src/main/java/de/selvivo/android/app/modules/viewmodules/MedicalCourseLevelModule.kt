/*
 * Builds the Intent that opens the MEDICAL_COURSE_LEVEL screen, taking the base Intent from
 * GenericModule and changing only its target class.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class MedicalCourseLevelModule @Inject constructor() : ApplicationModule {

    /**
     * Filled in by member injection, which must happen before buildIntent runs; any earlier access
     * throws.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.MEDICAL_COURSE_LEVEL.moduleName)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }

}
