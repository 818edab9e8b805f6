/*
 * Builds the launch Intent for the USER_CONTENTS_DISCOVERY screen from GenericModule's base
 * Intent, opening it without animation as the root of a cleared new task.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

/**
 * Old home discovery.
 */
@Deprecated("Old home discovery for selvivo DE")
class HomeModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    override fun buildIntent(): Intent {
        intent = genericModule.buildIntent()
        intent.run {
            setClassName(application, ModuleIdentifier.USER_CONTENTS_DISCOVERY.moduleName)
            // Plain assignment discards the generic Intent's flags, so it must come before the
            // addFlags calls below or those two flags would be lost.
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        return this.buildIntent()
    }


}
