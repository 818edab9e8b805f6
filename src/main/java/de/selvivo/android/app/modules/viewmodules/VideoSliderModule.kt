/*
 * Builds the video slider's intent from the generic module's base intent, targeting the nursing
 * slider class and starting it as the root of a fresh task.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class VideoSliderModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent = genericModule.buildIntent().apply {
        intent = this
        // CLEAR_TASK only takes effect together with NEW_TASK; the two flags together clear the
        // activity's existing task so that it starts as the root.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        setClassName(application, ModuleIdentifier.NURSING_SLIDER.moduleName)
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
