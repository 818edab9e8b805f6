/*
 * Builds the Intent that opens the bookmark list screen on top of GenericModule's new-task Intent.
 * The bundle overload loads the extras through GenericModule first, then reuses the plain path to
 * set the target.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier

import javax.inject.Inject

class BookmarkListModule @Inject

constructor() : ApplicationModule
{

    lateinit var intent: Intent

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule


    override
            /**
             * Intent for Bookmarklist
             */
    fun buildIntent(): Intent
    {
        intent = genericModule.buildIntent()
        intent.setClassName(application, ModuleIdentifier.BOOKMARKLIST.moduleName)

        return intent
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        // Reassigns the field to the same GenericModule Intent, so the bundle's extras stay.
        buildIntent()

        return intent
    }
}
