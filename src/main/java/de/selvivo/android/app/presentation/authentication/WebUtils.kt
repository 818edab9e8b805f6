package de.selvivo.android.app.presentation.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Where a subscription bought through Apple is managed. */
const val APPLE_PAYMENT_PATH = "https://apps.apple.com/account/subscriptions"

/** The web account page where the payment of a subscription bought on the web (Braintree) is managed. */
const val BRAINTREE_PAYMENT_PATH = "https://app.medcourse.example/en/account/payment"

/** Result extra of PaymentOnHoldActivity: true when the user chose to log in again. */
const val RELOGIN_FLOW = "relogin_flow"

/** Pages the app leaves for the browser. */
object WebUtils {
    fun openUrlInExternalBrowser(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
