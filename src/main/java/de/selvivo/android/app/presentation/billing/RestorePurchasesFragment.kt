/*
 * Shows a restore-purchases dialog that queries purchase history once billing setup succeeds,
 * registers each restored receipt whose account id matches the stored user uid, and otherwise
 * shows a message dialog. When the server confirms a subscription, it looks up the receipt's
 * product details, then shows a success dialog, stores a preference, sets an analytics property
 * and reports revenue to Adjust. Call order matters: onCreateView injects the fragment, then
 * onViewCreated creates and injects the view model, adds its billing lifecycle observer and only
 * then attaches the LiveData observers. Each step toggles the progress bar, and API errors dismiss
 * the dialog.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.billing.billing_lib.data.Receipt
import javax.inject.Inject
import javax.inject.Named

/**
 * Open so that subclasses can replace the success dialog, the dismissal and the listener setter.
 */
open class RestorePurchasesFragment : DialogFragment() {
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    /**
     * The qualifier selects which ModuleMediator binding the injection component supplies.
     */
    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Set from outside and called from onDismiss; while null, dismissal notifies no one.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    private fun attachObserver() {
        // Any setup result shows the progress bar, but purchase history is only queried when setup
        // succeeded.
        billingViewModel.onBillingSetupFinished.observe(viewLifecycleOwner, Observer { isSetup ->
            showLoadingDialog(true)
            if (isSetup) {
                billingViewModel.billingClientObsLifecycle.queryPurchaseHistoryAsync(false)
            }
        })

        // Hides the progress bar first; a null emission changes nothing else.
        billingViewModel.billingClientObsLifecycle.restoredPurchases().observe(viewLifecycleOwner, Observer {
            showLoadingDialog(false)
            it?.let { purchases ->
                var hasPurchasesForCurrentUser = false
                var hasPurchasesForOtherUser = false
                for (purchase in purchases) {
                    // Each matching receipt is registered on its own and shows the progress bar
                    // again. For example, receipts for accounts A and B with stored uid A register
                    // one purchase and set both flags.
                    if (purchase.accountId == preferences.userUid) {
                        showLoadingDialog(true)
                        registerPurchases(purchase)
                        hasPurchasesForCurrentUser = true
                    } else {
                        hasPurchasesForOtherUser = true
                    }
                }

                // An empty list leaves both flags false and shows the generic message. A list
                // holding only other accounts' receipts shows the other-user message. Any match
                // shows no dialog here.
                if (purchases.isEmpty() || !hasPurchasesForCurrentUser) {
                    if (hasPurchasesForOtherUser) {
                        showNoPurchasesDialogForCurrentUser()
                    } else {
                        showNoPurchasesDialog()
                    }
                }
            }
        })

        // Runs after a registration reaches the server: it requests details for the receipt's
        // product, and the success path waits for the details to arrive.
        billingViewModel.subscriptionOnServerUpdated.observe(viewLifecycleOwner, Observer { transactionReceipt ->
            showLoadingDialog(false)
            billingViewModel.billingClientObsLifecycle.querySkuDetails(arrayListOf(transactionReceipt.productId), false)
            billingViewModel.billingClientObsLifecycle.skusWithSkuDetails.observe(viewLifecycleOwner, Observer {
                // Reads the view model's map rather than the observed value, and picks the first
                // entry whose productId equals the receipt's.
                val skuDetails = billingViewModel.skuDetails.value

                val skuDetail= skuDetails?.values?.firstOrNull { skuDetail ->
                    skuDetail.productId == transactionReceipt.productId
                }
                // Without matching details, no notification, preference or tracking happens.
                skuDetail?.let {
                    showSuccessfulPaymentNotification()
                    preferences.writePreference("has_successful_payment", true)
                    tracker.setUserPropertySubscribed(true)

                    trackSuccessfulPayment(transactionReceipt.transactionId, skuDetail.description, transactionReceipt.productId, skuDetail.price.toString(), skuDetail.currencyCode)
                }
            })
        })

        // Any API error hides the progress bar and dismisses the fragment.
        billingViewModel.apiError.observe(viewLifecycleOwner, Observer {
            showLoadingDialog(false)
            closeDialog()
        })
    }

    /**
     * Registers under the uid stored at call time, which is the same uid the receipt was matched
     * against.
     */
    private fun registerPurchases(purchase: Receipt) {
        Log.d(TAG, "Register purchase with ${purchase.productId}")

        val user_uid = preferences.userUid
        billingViewModel.registerSubscription(purchase, user_uid)
    }

    /**
     * Must only be called while the view exists, because view!! throws otherwise. The layout
     * lookup is skipped when the layout has no progressBar.
     */
    internal fun showLoadingDialog(show: Boolean) {
        if (view!!.findViewById<ProgressBar>(R.id.progressBar) != null) {
            val visibility = if (show) View.VISIBLE else View.GONE
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = visibility
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Transparent background and no dimming, so only the inflated layout is visible over the
        // screen behind.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment is injected here, before onViewCreated reads preferences; the application
        // context must be a SelvivoApplication.
        val rootView = inflater.inflate(R.layout.restore_purchases_fragment, container, false)
        (context?.applicationContext as SelvivoApplication)
                .component()
                .inject(this)
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal to the external listener after the framework has handled it.
        onDismissListener?.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model survives configuration changes; it is
        // injected before the observers read its fields.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        (context?.applicationContext as SelvivoApplication)
                .component()
                .inject(billingViewModel)
        lifecycle.addObserver(billingViewModel.billingClientObsLifecycle)
        attachObserver()
    }

    open fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    fun showNoPurchasesDialog() {
        // The OK button dismisses this fragment, not just the alert.
        AlertDialog.Builder(context)
                .setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_restore_purchases)
                .setPositiveButton(R.string.response_ok) { _, _ -> closeDialog() }
                .show()
    }

    fun showNoPurchasesDialogForCurrentUser() {
        AlertDialog.Builder(context)
                .setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_payment_item_unavailable_already_owned_other_user)
                .setPositiveButton(R.string.response_ok) { _, _ -> closeDialog() }
                .show()
    }

    open fun showSuccessfulPaymentNotification() {
        AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_subcription_success)
                .setMessage(R.string.dialog_content_subscription_success)
                .setPositiveButton(R.string.response_got_it) { _, _ ->
                    closeDialog()
                }
                .show()
    }

    open fun closeDialog() {
        dismiss()
    }

    internal fun trackSuccessfulPayment(transactionId: Int, title: String, productId: String, price:String, currency:String?) {
        val transaction_price_in_eur = price.toDouble()
        val mwstGross_price = transaction_price_in_eur - (transaction_price_in_eur / 1.19)
        val price_roundet = CalculationUtils().roundNumber(mwstGross_price, 2)
        val adjustEvent = AdjustEvent("pc5n9z")
        adjustEvent.setRevenue(transaction_price_in_eur, currency)
        Adjust.trackEvent(adjustEvent)
    }

    companion object {
        /**
         * Used as the log tag for registration messages.
         */
        private const val TAG = "BillingLifecycle"
    }
}
