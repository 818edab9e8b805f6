/*
 * Extends CorporateMediator and changes only the login screen, which now starts the activity built
 * by the injected SSOLoginModule.
 */
package de.selvivo.android.app.modules.module_mediators

import de.selvivo.android.app.modules.viewmodules.SSOLoginModule
import de.selvivo.android.app.modules.viewmodules.SingleHomeModule
import javax.inject.Inject

class SSOMediator @Inject constructor() : CorporateMediator() {

    @Inject
    lateinit var ssoLoginModule: SSOLoginModule

    @Inject
    lateinit var singleHomeModule: SingleHomeModule

    override fun showLogin() {
        application.startActivity(ssoLoginModule.buildIntent())
    }


}
