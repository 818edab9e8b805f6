/*
 * Replaces three of MedAppMediator's navigation steps: the payment wall, onboarding and the
 * slider. Each one starts an activity from application, using an intent built by an injected
 * module.
 */
package de.selvivo.android.app.modules.module_mediators

import android.os.Bundle
import de.selvivo.android.app.modules.viewmodules.RegistrationModule
import de.selvivo.android.app.modules.viewmodules.VideoSliderModule
import javax.inject.Inject

class NursingMediator @Inject constructor() : MedAppMediator() {

    @Inject
    lateinit var registerModule: RegistrationModule

    @Inject
    lateinit var videoSliderModule: VideoSliderModule

    override fun openPaymentWall(bundle: Bundle?) {
        // Without a bundle the wall opens with no arguments; with one, the intent is rebuilt from
        // it.
        var intent = subscriptionModule.buildIntent()
        if (bundle!=null){
            intent = subscriptionModule.buildIntent(bundle)
        }
        application.startActivity(intent)
    }


    override fun showOnbording(bundle: Bundle) {
        // The local bundle shadows the parameter, so registration always gets the fixed product_id
        // and user_type_id set here.
        val bundle = Bundle()
        bundle.putString("product_id", "194")
        bundle.putInt("user_type_id", 3)
        application.startActivity(registerModule.buildIntent(bundle))

    }

    override fun showSlider(bundle: Bundle) {
        application.startActivity(videoSliderModule.buildIntent())
    }
}
