/*
 * Produces the subscription screen's intent: the generic module supplies the base intent, which is
 * then aimed at the subscription class within the application's package.
 */
package de.selvivo.android.app.modules.viewmodules

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.ModuleIdentifier
import javax.inject.Inject

class SubscriptionModule @Inject constructor() : ApplicationModule {

    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var genericModule: GenericModule

    lateinit var intent: Intent

    /**
     * The field is assigned inside apply, so the field and the return value are the same object.
     */
    override fun buildIntent(): Intent = genericModule.buildIntent().apply {
        intent = this
        setClassName(application, ModuleIdentifier.SUBSCRIPTION.moduleName)
    }

    override fun buildIntent(bundle: Bundle): Intent {
        intent = genericModule.buildIntent(bundle)
        buildIntent()
        return intent
    }
}
