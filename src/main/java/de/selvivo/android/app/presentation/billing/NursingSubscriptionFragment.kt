/*
 * Shows the nursing subscription offer and carries a purchase from store to server. Plans come
 * from the server through BillingViewModel. Once billing setup reports ready, their store details
 * are queried and listed by price, and a tap on a card starts the store purchase flow. New or
 * restored receipts of the signed-in account are registered with the server, and its confirmation
 * saves the subscription, records analytics, shows a success dialog and closes the activity with
 * RESULT_OK. Billing and server errors become dialogs, retries, support tickets or logout.
 * Injection in onCreateView must come before onViewCreated, which creates the view model and wires
 * every observer.
 */
package de.selvivo.android.app.presentation.billing

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.core.data.billing.SubscriptionsResponse
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.module.settings.WebViewActivity
import de.selvivo.android.ui.BaseAppFragment
import de.selvivo.android.ui.image.ImageWrapper
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus
import de.selvivo.billing.exceptions.BillingUnavailable
import de.selvivo.billing.exceptions.ClientClosed
import de.selvivo.billing.exceptions.DisconnectedFromGooglePlay
import de.selvivo.billing.exceptions.FeatureNotSupported
import de.selvivo.billing.exceptions.InAppItemAlreadyOwned
import de.selvivo.billing.exceptions.UserCancelled

import javax.inject.Inject
import javax.inject.Named

/**
 * Declared open, and its open members can be overridden to change single steps of the purchase
 * flow without rewriting the observer wiring.
 */
open class NursingSubscriptionFragment : BaseAppFragment() {

    /**
     * Filled in by the application component in onCreateView, so no injected field may be touched
     * earlier in the lifecycle.
     */
    @Inject
    lateinit var application: SelvivoApplication

    /**
     * The "medicine" qualifier picks which ModuleMediator binding is injected; it is used here for
     * logout and the feedback screen.
     */
    @field:[Inject Named("medicine")]
    lateinit var moduleMediator: ModuleMediator

    /**
     * Holds the user uid that receipts are matched against, plus the failed-payment status code
     * and retry count that drive the failure dialogs.
     */
    @Inject
    lateinit var preferences: AppSharedPreferences

    @field:[Inject Named("glide")]
    lateinit var imageWrapper: ImageWrapper

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker


    /**
     * Rebuilt on every store details emission and kept sorted from highest to lowest price, in the
     * order the pricing cards show it.
     */
    var subscriptionPlans = ArrayList<SubscriptionStatus>()
    /**
     * Stays empty until a plan card is tapped. The errorStream observer shows dialogs only when
     * this is non-empty, so billing errors before any selection are silent.
     */
    open var selectedPlan = ""
    /**
     * Obtained in onViewCreated; every observer and click handler relies on it, so nothing may run
     * before that assignment.
     */
    private lateinit var billingViewModel: BillingViewModel
    /**
     * Both adapters are replaced each time populateContent runs with a new server response.
     */
    lateinit var whatItsForAdapter: SubscriptionCheckboxAdapter
    lateinit var whatYouGetAdapter: SubscriptionCheckboxAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated first and the fragment injected right after, so injected fields are
        // ready when onViewCreated runs.
        val view = inflater.inflate(R.layout.fragment_nursing_subscription, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes; it is injected again on each onViewCreated.
        billingViewModel =
            ViewModelProvider(this).get(BillingViewModel::class.java)
        (context?.applicationContext as SelvivoApplication).component().inject(billingViewModel)
        // attachObserver starts the plan request and the billing lifecycle observer;
        // addOnClickListeners then wires the terms and restore links.
        attachObserver()
        addOnClickListeners()
    }

    /**
     * Registers every LiveData observer against viewLifecycleOwner so they stop with the view,
     * then asks the server for plans.
     */
    private fun attachObserver() {
        // Add the Lifecycle-Aware Component as an observer of the owner's Lifecycle object
        lifecycle.addObserver(billingViewModel.billingClientObsLifecycle)

        // Check if the user's money transaction was successful
        billingViewModel.onReceiptsUpdated.observe(viewLifecycleOwner, Observer<List<Receipt>> { receipts ->
            showLoadingDialog(false)
            // A null list only hides the spinner. Receipts are registered only when their
            // accountId equals the stored user uid, and the spinner is shown again for each
            // registration until the server answers.
            if (receipts != null) { // Purchase transaction has been completed
                for (receipt in receipts) {
                    if (receipt.accountId == preferences.userUid) {
                        showLoadingDialog(true)
                        registerPurchases(receipt)
                    }
                }
            }
        })

        // Check if there are restored purchases from Google server
        billingViewModel.billingClientObsLifecycle.restoredPurchases().observe(viewLifecycleOwner, Observer { restoredReceipts ->
            showLoadingDialog(false)
            // The first flag turns true once any restored receipt belongs to the current user; the
            // second when a receipt belongs to another account. Example: [other] gives the
            // other-user dialog, [] gives the generic dialog, and [mine, other] registers mine
            // with no dialog.
            var shouldShowDialog = false
            var shouldShowRestoreDialogForCurrentUser = false
            if (restoredReceipts != null) {
                for (restoredReceipt in restoredReceipts ) {
                    if (restoredReceipt.accountId == preferences.userUid) {
                        shouldShowDialog = true
                        showLoadingDialog(true)
                        registerPurchases(restoredReceipt)
                    } else {
                        shouldShowRestoreDialogForCurrentUser = true
                    }
                }
                // When the list is null no dialog appears at all, only the spinner is hidden.
                if(restoredReceipts.isEmpty() || shouldShowDialog == false) {
                    if(shouldShowRestoreDialogForCurrentUser) {
                        showNoPurchasesDialogForCurrentUser()
                    } else {
                        showNoPurchasesDialog()
                    }

                }
            }
        })

        // Check if new subscription has been updated on the server
        billingViewModel.subscriptionOnServerUpdated
            .observe(viewLifecycleOwner, Observer { transactionReceipt ->
                showLoadingDialog(false)
                // The confirmed receipt is matched to store details by productId. With no details
                // loaded or no match, nothing is saved and no success dialog appears.
                if (billingViewModel.skuDetails.value != null) {
                    val skuDetails = billingViewModel.skuDetails.value!!.values
                    val status = skuDetails.firstOrNull { currentSkuDetails ->
                        currentSkuDetails.productId == transactionReceipt.productId
                    }
                    status?.let {
                        // Stores the product for this user and sets the "has_successful_payment"
                        // flag before analytics run and the success dialog is shown.
                        preferences.setPurchasesSubscriptionPerUser(it.productId)
                        preferences.writePreference("has_successful_payment", true)
                        tracker.setUserPropertySubscribed(true)
                        trackSuccessfulPayment(
                            transactionReceipt.transactionId, it.description,
                            transactionReceipt.productId, it.price.toString(), it.currencyCode
                        )
                        showSuccessfulPaymentNotification()
                    }
                }
            })
        // apiError emits the productId whose server verification failed; the receipt is looked up
        // in the latest onReceiptsUpdated value to get its order id for the failure handling.
        billingViewModel.apiError.observe(viewLifecycleOwner, Observer { productId ->
            showLoadingDialog(false)
            val purchase = billingViewModel.onReceiptsUpdated.value
                ?.first { purchase -> purchase.productId == productId }
            purchase?.let {
                showServerPurchaseVerificationFailedMessage(it.productId, it.orderId)
            }
        })

        // Check subscription products
        billingViewModel.subscriptionPlans.observe(viewLifecycleOwner, Observer { subscriptionsResponse ->
            populateContent(subscriptionsResponse)
        })
        // Sent only after the subscriptionPlans observer exists, so the response always reaches
        // populateContent.
        billingViewModel.getSubscriptionPlans() // Gets subscription products from the server

        // Every billing exception hides the spinner, but a dialog appears only after a plan was
        // picked and only when convertErrorToHumanReadable returns a message.
        billingViewModel.errorStream.observe(viewLifecycleOwner, Observer { e ->
            showLoadingDialog(false)
            if (selectedPlan != "") {
                convertErrorToHumanReadable(e)?.let { message ->
                    AlertDialog.Builder(context)
                        .setTitle(message.title)
                        .setMessage(message.content)
                        .setPositiveButton(R.string.response_ok) { _, _ ->
                            // Do nothing
                        }.show()
                }
            }
        })
    }

    /**
     * Resetting the retry count to 0 gives each fresh registration the full retry budget checked
     * in showServerPurchaseVerificationFailedMessage.
     */
    private fun registerPurchases(receipt: Receipt) {
        preferences.setFailedPaymentRetryCount(0)
        billingViewModel.registerSubscription(receipt, preferences.getUserUid())
    }


    /**
     * Fills the header, promo image and both benefit lists from server text and string arrays,
     * then hands the plan ids on to displayProducts.
     */
    private fun populateContent(subscriptionPlans: SubscriptionsResponse) {
        requireView().findViewById<TextView>(R.id.subscription_nursing_title).text = subscriptionPlans.headline
        requireView().findViewById<TextView>(R.id.subscription_nursing_subtitle).text = subscriptionPlans.subline
        imageWrapper.load(requireView().findViewById<ImageView>(R.id.image_promo), subscriptionPlans.imageUrl)
        val whatsItForTexts = resources.getStringArray(R.array.what_its_for)
        whatItsForAdapter = SubscriptionCheckboxAdapter(whatsItForTexts)
        requireView().findViewById<RecyclerView>(R.id.what_its_for_recycler).adapter =
            whatItsForAdapter

        requireView().findViewById<RecyclerView>(R.id.what_its_for_recycler).layoutManager =
            LinearLayoutManager(context)

        val whatYouGetTexts = resources.getStringArray(R.array.what_you_get)
        whatYouGetAdapter = SubscriptionCheckboxAdapter(whatYouGetTexts)
        requireView().findViewById<RecyclerView>(R.id.what_you_get_recycler).adapter =
            whatYouGetAdapter

        requireView().findViewById<RecyclerView>(R.id.what_you_get_recycler).layoutManager =
            LinearLayoutManager(context)

        // Plans whose id is null are skipped; an empty or null plan list still reaches
        // displayProducts with an empty id list.
        val productIds: ArrayList<String> = ArrayList<String>()
        subscriptionPlans.subscriptions?.forEach{ subscription ->
            subscription.id?.let {
                productIds.add(it)
            }
        }
        displayProducts(productIds)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden spinner takes no layout space; requireView is
     * called again for each lookup.
     */
    fun showLoadingDialog(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progress_bar) != null) {
            if (show) {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }
        }

    }

    private fun showNoPurchasesDialog() {
        AlertDialog.Builder(context)
                .setTitle(R.string.title_restore_purchases)
                .setMessage(R.string.message_restore_purchases)
                .setPositiveButton(R.string.response_ok) { _, _ -> }
                .show()
    }

    private fun trackSuccessfulPayment(transactionId: Int, title: String, productId: String, price: String, currency: String?) {
        // Net amount derived from the gross amount
        val orderValue = price.toDouble()
        val netValue = CalculationUtils().roundNumber(orderValue - (orderValue/1.19), 2)

        val event = AdjustEvent("<adjust_payment_event_token>")
        event.setRevenue(orderValue, currency)
        Adjust.trackEvent(event)
    }

    /**
     * Open so the click handling can be replaced; the terms link opens a web view and the restore
     * link starts a purchase history query.
     */
    open fun addOnClickListeners() {
        requireView().findViewById<TextView>(R.id.term_of_use_link).setOnClickListener {
            // The terms page address is a fixed base joined with a string resource and opens in
            // WebViewActivity, titled with the app name and shown with a close icon.
            val url = "https://app.example/" + getString(R.string.company_term_of_use)
            val intent = WebViewActivity.createIntent(
                activity,
                url, getString(R.string.app_name),
                R.drawable.ic_close_black_24dp
            )
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.restore_purchases_link).setOnClickListener {
            // The spinner stays until the restoredPurchases observer hides it; false asks for
            // subscription history rather than one-time in-app items.
            showLoadingDialog(true)
            billingViewModel.billingClientObsLifecycle.queryPurchaseHistoryAsync(/*inApp = */false)
        }
    }

    /**
     * Logs and records every exception to Crashlytics, cancellations included, then maps it to a
     * title and text. UserCancelled, ClientClosed and DisconnectedFromGooglePlay return null so no
     * dialog appears; any unlisted exception gets the disconnected-from-service text.
     */
    open fun convertErrorToHumanReadable(exception: Exception): Message? {
        Log.d(TAG, "Result: $exception")
        var error: Message? = null
        val crashlytics =FirebaseCrashlytics.getInstance()
        crashlytics.recordException(exception.fillInStackTrace())
        when (exception) {
            is BillingUnavailable -> {
                error = Message(
                    getString(R.string.payment_billing_unavailable),
                    getString(R.string.message_payment_billing_unavailable)
                )
            }
            is FeatureNotSupported -> {
                error = Message(
                    getString(R.string.payment_item_unavailable),
                    getString(R.string.message_payment_item_unavailable)
                )
            }
            is InAppItemAlreadyOwned -> {
                error = Message(
                    getString(R.string.information_buy_course_in_web_title),
                    getString(R.string.message_payment_item_unavailable_already_owned)
                )
            }
            is UserCancelled -> {
                // Do not show error for User Cancellation
            }
            is ClientClosed,
            is DisconnectedFromGooglePlay -> {
                // No message for these errors
            }
            else -> {
                error = Message(
                    getString(R.string.payment_disconnected_from_service),
                    getString(R.string.message_payment_disconnected_from_service)
                )
            }
        }
        return error
    }

    /**
     * First hooks the setup observer that triggers the store query, then listens for the store
     * details it produces and builds the pricing cards.
     */
    open fun displayProducts(productIds: ArrayList<String>) {
        onBillingSetupFinished(false, productIds)
        billingViewModel.billingClientObsLifecycle.skusWithSkuDetails.observe(viewLifecycleOwner, Observer { skuDetails ->
            if (skuDetails != null) {
                subscriptionPlans = ArrayList<SubscriptionStatus>()
                subscriptionPlans.addAll(skuDetails!!.values)
                if (subscriptionPlans.size > 1) {
                    // Sorted ascending by price and then reversed, so the dearest plan comes
                    // first. Example: 4.99, 29.99, 9.99 sorts to 4.99, 9.99, 29.99 and shows as
                    // 29.99, 9.99, 4.99; a single plan stays as it is.
                    subscriptionPlans.sortWith(kotlin.Comparator { p1, p2 ->
                        compareValues(sortByPrice(p1), sortByPrice(p2))
                    })
                }
                subscriptionPlans.reverse()
                val view = requireView().findViewById<RecyclerView>(R.id.pricing_plans_recycler)
                view.layoutManager = LinearLayoutManager(view.context)
                view.adapter = NursingSubscriptionPlanCardViewAdapter(view.context, subscriptionPlans,
                    object : NursingSubscriptionPlanCardViewAdapter.OnItemClickListener {
                        override fun onItemClick(subscriptionStatus: SubscriptionStatus) {
                            // Recording the product here is what allows the errorStream observer
                            // to show dialogs for the purchase that follows.
                            selectedPlan = subscriptionStatus.productId!!
                            launchPurchaseFlowFor(subscriptionStatus.productId!!)
                        }
                    })
            }
        })
    }

    /**
     * Extension on Receipt that compares only the product id with the given one.
     */
    fun Receipt.equalProductId(productId: String): Boolean {
        return productId == this.productId
    }

    /**
     * Shown when restored purchases exist but all belong to other accounts.
     */
    fun showNoPurchasesDialogForCurrentUser() {
        AlertDialog.Builder(context)
            .setTitle(R.string.title_restore_purchases)
            .setMessage(R.string.message_payment_item_unavailable_already_owned_other_user)
            .setPositiveButton(R.string.response_ok) { _, _ -> }
            .show()
    }

    /**
     * Chooses the reaction from the status code stored in preferences. For 500 and 504, a count of
     * 0 also files a support ticket, and counts 0 to 2 offer Retry, each tap adding one; at 3 a
     * ticket is filed and only support is offered. The count is not cleared by retryPurchase, only
     * by registerPurchases.
     */
    open fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?) {
        when (val statusCode = preferences.getFailedPaymentStatusCode()) {
            // Files a support ticket for this order and then logs the user out through the
            // mediator.
            401 -> {
                // Creates a support ticket for the unauthorised purchase
                billingViewModel.repository.createZendeskTicketForFailedPurchase(
                    orderId,
                    productId,
                    statusCode
                )
                moduleMediator.logout(true)
            }
            500, 504 -> {
                // Creates a support ticket on the first failure
                val retryCount = preferences.getFailedPaymentRetryCount()
                if (retryCount == 0) {
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(
                        orderId,
                        productId,
                        statusCode
                    )
                }
                if (retryCount < 3) {
                    AlertDialog.Builder(context).setTitle(R.string.dialog_title_subcription_fail_recoverable)
                        .setMessage(R.string.dialog_content_subcription_fail_recoverable)
                        .setCancelable(false)
                        .setPositiveButton(R.string.retry) { _, _ ->
                            showLoadingDialog(true)
                            val handler = Handler()
                            val runnableCode = Runnable {
                                retryPurchase(productId)
                            }

                            // Run the above code block on the main thread after 5 seconds
                            handler.postDelayed(runnableCode, 5000)
                            preferences.setFailedPaymentRetryCount(retryCount + 1)
                        }.show()
                } else {
                    // Creates Zendesk ticket after 3 retries
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(
                        orderId,
                        productId,
                        statusCode
                    )
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                        .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                        .setNegativeButton(R.string.button_close) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_contact_support) { _, _ ->
                            moduleMediator.showFeedbackView(requireContext(), "report_bug_view")
                        }
                        .show()
                }
            }
            // Shows the no-internet toast and a retry dialog; these retries do not change the
            // failed-payment retry count.
            999 -> {
                Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_subcription_fail_recoverable)
                    .setMessage(R.string.dialog_content_subcription_fail_no_connection)
                    .setNegativeButton(R.string.button_close) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry) { _, _ ->
                        showLoadingDialog(true)
                        val handler = Handler()
                        val runnableCode = Runnable {
                            retryPurchase(productId)
                        }

                        // Run the above code block on the main thread after 5 seconds
                        handler.postDelayed(runnableCode, 5000)
                    }
                    .show()
            }
            else -> {
                // Creates Zendesk ticket
                billingViewModel.repository.createZendeskTicketForFailedPurchase(
                    orderId,
                    productId,
                    statusCode
                )
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                    .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                    .setNegativeButton(R.string.button_close) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .setPositiveButton(R.string.action_contact_support) { _, _ ->
                        moduleMediator.showFeedbackView(requireContext(), "report_bug_view")
                    }
                    .show()
            }
        }
    }

    /**
     * The success dialog closes the screen only when its button is pressed, through
     * updateViewAfterSuccessfulPayment.
     */
    open fun showSuccessfulPaymentNotification() {
        val title = context?.getString(R.string.dialog_title_subcription_success)
        val message = context?.getString(R.string.dialog_content_subscription_success)
        AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.response_got_it) { _, _ ->

                    updateViewAfterSuccessfulPayment()
                }.show()
    }


    /**
     * Sort key for the pricing list: the plan's price as a Double.
     */
    fun sortByPrice(p: SubscriptionStatus): Double {
        return p.price
    }

    /**
     * Shows the spinner, then after 1000 ms sets RESULT_OK and presses back to close the screen;
     * the safe calls do nothing if the fragment is detached by then.
     */
    open fun updateViewAfterSuccessfulPayment() {
        showLoadingDialog(true)
        val handler = Handler()
        handler.postDelayed({
            activity?.setResult(Activity.RESULT_OK)
            activity?.onBackPressed()
        }, 1000)
    }

    /**
     * Registers again the receipt with this product id from the latest onReceiptsUpdated value;
     * the server answer comes back through the same observers as the first attempt.
     */
    open fun retryPurchase(productId: String) {
        showLoadingDialog(true)
        val purchase = billingViewModel.onReceiptsUpdated.value
                ?.first { purchase -> purchase.productId == productId }
        purchase?.let {
            billingViewModel.registerSubscription(it, preferences.getUserUid())
        }
    }


    /**
     * Exceptions thrown while starting the store flow are logged and shown as a
     * billing-unavailable toast; results of a started flow come back through onReceiptsUpdated or
     * errorStream.
     */
    open fun launchPurchaseFlowFor(productId: String) {
        var errorMessage: String? = null
        try {
             (billingViewModel.billingClientObsLifecycle)
                .launchBillingFlow(requireActivity(), productId, preferences.getUserUid())
        } catch (e: Exception) {
            Log.e(TAG, "Exception occur while purchase process.", e)
            errorMessage = getString(R.string.payment_billing_unavailable)
        }
        errorMessage?.let {
            if (it.isNotEmpty()) {
                uiMessagesHandler.showToastMessage(activity, it)
            }
        }
    }

    /**
     * Keeps the spinner visible while setup status is false, and on each true emission queries
     * store details for the ids; displayProducts passes false, so subscriptions are queried.
     */
    fun onBillingSetupFinished(isInApp: Boolean, productIds: ArrayList<String>) {

        billingViewModel.onBillingSetupFinished.observe(viewLifecycleOwner, Observer { status ->
            showLoadingDialog(!status)
            if (status == true) {
                (billingViewModel.billingClientObsLifecycle)
                    .querySkuDetails(productIds, isInApp)
            }
        })
    }

    /**
     * Title and body text for an error dialog, built by convertErrorToHumanReadable.
     */
    data class Message(var title: String, var content: String)

    companion object {
        /**
         * Log tag used for purchase flow messages.
         */
        private const val TAG = "BillingLifecycle"
    }
}
