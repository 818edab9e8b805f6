/*
 * Builds the Intent that opens the on-demand free trial screen, naming FREE_TRIAL_ON_DEMAND as the
 * target on GenericModule's new-task Intent.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class FreeTrialOnDemandModule @Inject constructor() : ApplicationModule {
    /**
     * Set by each buildIntent call. Reading it before any call throws because it is lateinit.
     */
    lateinit var intent: Intent

    @Inject
    lateinit var application: SelvivoApplication
    @Inject
    lateinit var genericModule: GenericModule

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.FREE_TRIAL_ON_DEMAND.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()

        return intent
    }
}
