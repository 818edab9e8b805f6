/*
 * Builds the Intent for the confirmation screen from GenericModule's new-task Intent and clears
 * any existing task. The bundle overload sets the extras through GenericModule, then reuses the
 * plain path.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class ConfirmationModule @Inject

constructor() : ApplicationModule
{

    lateinit var intent: Intent

    @Inject
    lateinit var application:SelvivoApplication

    @Inject
    lateinit var genericModule:GenericModule

    override fun buildIntent(): Intent
    {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.CONFIRMATION.moduleName)
        // Paired with GenericModule's NEW_TASK flag, the screen starts in an emptied task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
