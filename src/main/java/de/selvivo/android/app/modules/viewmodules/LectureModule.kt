/*
 * Builds the Intent that opens the LECTURE screen by taking GenericModule's base Intent and
 * setting only its target class, keeping that base's flags and extras.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class LectureModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    /**
     * Holds the last Intent built; reading it before any buildIntent call throws.
     */
    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.LECTURE.moduleName)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }
}
