/*
 * Shows a screen for a subscription whose payment is on hold, with its message text and its link
 * chosen from the payment provider stored in preferences. It hands control back to the caller
 * through the activity result: the first button returns RESULT_OK alone, and the fourth returns
 * RESULT_OK with RELOGIN_FLOW set to true. The other two buttons open an email app or an external
 * browser and leave the screen open. While resumed, it listens on the default EventBus for
 * user-status events and closes itself once preferences report premium_active.
 */
package de.selvivo.android.app.presentation.authentication

import databinding.ActivityPaymentOnHoldBinding

import android.content.Intent
import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import de.selvivo.android.service.api.events.UserActiveMedicineSubscriptionEvent as UserStatusEvent

import de.selvivo.android.utils.AppSharedPreferences as Preferences

class PaymentOnHoldActivity : RequestedOrientationActivity() {

    @Inject
    lateinit var preferences: Preferences

    private lateinit var binding: ActivityPaymentOnHoldBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityPaymentOnHoldBinding.inflate(layoutInflater)
        (applicationContext as SelvivoApplication).getAppComponent().inject(this)

        setContentView(binding.root)

        // The !! throws a NullPointerException in onCreate if no provider is stored. The value is
        // read once, so the message and the tertiary link always use the same provider for the
        // life of this screen.
        val paymentProvider = preferences.getPaymentProvider()!!

        // The message depends on where the subscription was purchased
        binding.messageView.text = getString(
            when (paymentProvider) {
                "apple" -> R.string.payment_on_hold_message_secondary
                "google" -> R.string.payment_on_hold_message_google_play
                else -> R.string.payment_on_hold_message_primary
            }
        )

        binding.primaryButton.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        binding.secondaryButton.setOnClickListener {
            EmailManager.launchEmailApp(
                findViewById(android.R.id.content),
                this,
                preferences.activeAccount.email
            )
        }

        // Only "apple" gets its own link: "google" and every other value fall through to
        // BRAINTREE_PAYMENT_PATH, so a Google Play user sees the Google Play message but gets the
        // Braintree link.
        binding.tertiaryButton.setOnClickListener {
            WebUtils.openUrlInExternalBrowser(
                this,
                when (paymentProvider) {
                    "apple" -> APPLE_PAYMENT_PATH
                    else -> BRAINTREE_PAYMENT_PATH
                }
            )
        }

        // The caller tells this result apart from the primary button's plain RESULT_OK by the
        // RELOGIN_FLOW extra.
        binding.quaternaryButton.setOnClickListener {
            Intent().apply {
                putExtra(RELOGIN_FLOW, true)
            }.also {
                setResult(RESULT_OK, it)
            }
            finish()
        }

    }

    // Closes the screen as soon as the subscription is active again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStatusReceived(event: UserStatusEvent) {
        // The event's contents are ignored, and the decision rests only on the status already
        // stored in preferences.
        if (preferences.getUserStatus() == "premium_active") {
            finish()
        }
    }

    companion object {
        const val INITIAL_STATE : Int = 0

    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // resumes. Paired with the unregister in onPause, events posted while the screen is paused
        // never reach it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
