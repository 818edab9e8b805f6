/*
 * Drives the subscription purchase screen. It lists the billing products sorted by price, starts
 * the purchase flow, and sends each receipt that belongs to the signed-in user to the server
 * through BillingViewModel. When billing setup completes, a product-detail query runs, and its
 * results fill the plan list. New and restored receipts both go through registerPurchases. The
 * server replies on one of two streams: subscriptionOnServerUpdated records and tracks the payment
 * and finally closes the activity, while apiError chooses a retry, logout or support path from a
 * stored status code. All observers are bound to the view lifecycle, and the view model must be
 * created in onViewCreated before any observer or click listener is attached.
 */
package de.selvivo.android.app.presentation.billing

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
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
import de.selvivo.android.app.modules.module_mediators.ModuleMediator
import de.selvivo.android.app.presentation.apprating.AppRatingHelper
import de.selvivo.android.module.settings.WebViewActivity
import de.selvivo.android.ui.BaseAppFragment
import de.selvivo.android.utils.AppSharedPreferences
import de.selvivo.android.utils.CalculationUtils
import de.selvivo.android.utils.FirebaseAnalyticsTracker
import de.selvivo.android.utils.IntentsHelper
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
 * <p>
 * Shows subscription products that are available for purchase, and displays different texts
 * depending on subscription/purchase successful/unsuccessful result.
 * </p>
 */
open class SubscriptionFragment : BaseAppFragment() {

    /**
     * Replaced by a new list on each product-details emission, sorted by price and handed to the
     * adapter, so it always matches what the list shows.
     */
    var subscriptionPlans: ArrayList<SubscriptionStatus> = arrayListOf()
    /**
     * An empty string means no plan has been chosen yet; the error observer reports and shows
     * billing errors only when this is non-empty.
     */
    open var selectedPlan: String = ""

    /**
     * The "medicine" qualifier selects which ModuleMediator binding is injected; it is used for
     * logout and for opening the feedback view.
     */
    @Inject
    @Named("medicine")
    lateinit var moduleMediator: ModuleMediator

    /**
     * This and the following injected fields are filled in onCreateView, so they cannot be read
     * earlier in the lifecycle.
     */
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var preferences: AppSharedPreferences

    @Inject
    lateinit var tracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var ratingHelper: AppRatingHelper

    /**
     * Assigned in onViewCreated; every observer, click listener and product query dereferences it,
     * so none of them may run before that assignment.
     */
    private lateinit var billingViewModel: BillingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fields are injected right after inflation, so preferences, tracker and the mediator
        // are ready before onViewCreated uses them.
        val view = inflater.inflate(
            R.layout.fragment_subsription,
            container, false
        )

        (context?.applicationContext as SelvivoApplication).component().inject(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view
        // recreation, but it is injected again each time the view is created.
        ViewModelProvider(this).get(BillingViewModel::class.java)
            .also {
                (context?.applicationContext as SelvivoApplication).component().inject(it)
                billingViewModel = it
                // Binds the billing client's lifecycle observer to the fragment's lifecycle, so
                // the client follows the fragment's lifecycle events.
                lifecycle.addObserver(billingViewModel.billingClientObsLifecycle)
            }

        // Only a build whose application id equals the nursing id counts as nursing; for that
        // build the money-back container is hidden.
        val isNursing = TextUtils.equals(de.selvivo.android.BuildConfig.APPLICATION_ID, "de.selvivo.android.nursing")
        if(isNursing) {
            val moneybackcontainer = requireView().findViewById<RelativeLayout>(R.id.bottom_container_moneyback)
            moneybackcontainer.visibility = View.GONE
        }

        if(requireView().findViewById<LinearLayout>(R.id.qbank_container) == null){
            if(requireView().findViewById<LinearLayout>(R.id.qbank_container) != null
                &&requireView().findViewById<RelativeLayout>(R.id.subscription_usmle_questions) != null
                &&requireView().findViewById<View>(R.id.subscription_usmle_questions_divide) != null) {

                val qbank = requireView().findViewById<LinearLayout>(R.id.qbank_container)
                qbank.visibility  = if (isNursing) View.VISIBLE else View.GONE

                val usmle = requireView().findViewById<RelativeLayout>(R.id.subscription_usmle_questions)
                usmle.visibility = if (isNursing) View.GONE else View.VISIBLE

                val usmledivider = requireView().findViewById<View>(R.id.subscription_usmle_questions_divide)
                usmledivider.visibility = if (isNursing) View.GONE else View.VISIBLE
            }

        } else{
            // When the inflated layout contains the qbank container, it is shown for every build.
            val qbankcontainer = requireView().findViewById<LinearLayout>(R.id.qbank_container)
            qbankcontainer.visibility = View.VISIBLE
        }

        // The order matters only in that all three need billingViewModel; displayProducts also
        // starts the setup observer that triggers the product query.
        attachObserver()
        addOnClickListeners()
        displayProducts()
    }

    private fun attachObserver() {
        // Receipts from a new purchase. The spinner is hidden first and shown again for each
        // receipt whose accountId equals the current user's uid, because only those are registered
        // on the server.
        billingViewModel.onReceiptsUpdated.observe(viewLifecycleOwner, Observer { receipts ->

            showLoadingDialog(false)
            receipts?.apply {
                for (receipt in this) {
                    if (receipt.accountId == preferences.userUid) {
                        showLoadingDialog(true)
                        registerPurchases(receipt)
                    }
                }
            }

        })

        // Results of the restore query started by the restore button. A matching receipt is
        // registered like a new purchase. If the list is empty or holds no receipt for this user,
        // the no-purchases dialog appears; a null list shows nothing.
        billingViewModel.billingClientObsLifecycle.restoredPurchases().observe(viewLifecycleOwner, Observer { receipts ->
            showLoadingDialog(false)
            var hasPurchaseForCurrentUser = false
            receipts?.apply {
                for (receipt in this) {
                    if (receipt.accountId == preferences.userUid) {
                        showLoadingDialog(true)
                        hasPurchaseForCurrentUser = true
                        registerPurchases(receipt)
                    }
                }

                if(this.isEmpty() || !hasPurchaseForCurrentUser) {
                    showNoPurchasesDialog()
                }
            }
        })

        // Server confirmation of a subscription. The product is looked up among the loaded product
        // details by productId; if none matches, nothing is stored, tracked or shown.
        billingViewModel.subscriptionOnServerUpdated.observe(viewLifecycleOwner, Observer { transactionReceipt ->
            showLoadingDialog(false)
            val skuDetails = billingViewModel.skuDetails.value?.values
            skuDetails?.firstOrNull { it.productId == transactionReceipt.productId }.also {
                it?.run {
                    preferences.setPurchasesSubscriptionPerUser(productId)
                    preferences.writePreference("has_successful_payment", true)
                    tracker.setUserPropertySubscribed(true)
                    trackSuccessfulPayment(
                        transactionReceipt.transactionId,
                        description,
                        transactionReceipt.productId,
                        price.toString(),
                        currencyCode
                    )
                    showSuccessfulPaymentNotification()
                    // Assumes the fragment's context is an Activity; the rating helper is told
                    // that the user is now subscribed.
                    ratingHelper.updateSubscribedFlag(context as Activity)
                }
            }
        })

        // The server rejected a receipt. The matching receipt is taken from the latest
        // new-purchase receipts, and its product and order ids choose the failure handling.
        billingViewModel.apiError.observe(viewLifecycleOwner, Observer { failedProductId ->
            showLoadingDialog(false)
            val receipt = billingViewModel.onReceiptsUpdated.value?.first { it.productId == failedProductId }
            receipt?.apply {
                showServerPurchaseVerificationFailedMessage(productId, orderId)
            }
        })

        // Errors from the billing client. Every error is tracked once a plan is selected, but a
        // dialog appears only when the user-facing conversion returns a message, which it does not
        // for cancellations or a closed client.
        billingViewModel.errorStream.observe(viewLifecycleOwner, Observer { throwable ->
            showLoadingDialog(false)
            if(selectedPlan != ""){
                // Different messages for Firebase and for the end user depending on the error type
                val message = convertErrorToHumanReadable(throwable)

                // Firebase version, tracked for every error
                val messageFirebase = convertErrorToHumanReadableForFirebase(throwable)

                tracker.trackAppPurchaseAttempts(messageFirebase.title, selectedPlan)

                message?.apply {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(message.title).setMessage(message.content)
                        .setPositiveButton(R.string.response_ok) { dialog, _ -> dialog.dismiss() }.show()
                }
            }
        })
    }

    /**
     * The retry counter is reset here but not in retryPurchase, so retries of one registration add
     * up while each new receipt starts again at zero.
     */
    private fun registerPurchases(purchase: Receipt) {
        preferences.setFailedPaymentRetryCount(0)
        val userUid = preferences.userUid
        billingViewModel.registerSubscription(purchase, userUid)
    }

    /**
     * Toggles a progress bar in the layout rather than a real dialog; if the layout lacks that
     * bar, nothing happens.
     */
    private fun showLoadingDialog(shouldShow: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar)?.apply {
            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shown after a restore that found no purchase for the current user.
     */
    private fun showNoPurchasesDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.title_restore_purchases)
            .setMessage(R.string.message_restore_purchases)
            .setPositiveButton(R.string.response_ok) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * title is always set; content is filled only for user-facing messages and left null for the
     * tracking labels.
     */
    data class Message(
        var title: String,
        var content: String?
    )

    private fun trackSuccessfulPayment(
        transactionId: Int,
        description: String,
        productId: String,
        price: String,
        currencyCode: String?
    ) {
        val priceDouble = price.toDouble()
        val revenue = CalculationUtils().roundNumber(priceDouble - priceDouble / 1.19, 2)

        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
        /**
         * Firebase receives the price string unchanged, while Adjust below receives the parsed
         * full price as the event revenue.
         */
        tracker.trackPaymentDetails(transactionId, description, productId, price, currencyCode)
        adjustEvent.setRevenue(priceDouble, currencyCode)
        Adjust.trackEvent(adjustEvent)
    }

    open fun addOnClickListeners() {

        // Opens an external mail app addressed to the organization address from resources.
        requireView().findViewById<TextView>(R.id.view_organization_mail_address).setOnClickListener {
            IntentsHelper.openExternalEmailApplication(
                context, resources.getString(R.string.label_organization_mail_address)
            )
        }

        // The terms page URL is a fixed base plus a resource path, opened in WebViewActivity with
        // the app name as title and a close icon.
        requireView().findViewById<TextView>(R.id.terms_of_use_text_view).setOnClickListener {
            val termsOfUseUrl =
                "https://app.elearning.example/" + getString(R.string.company_term_of_use)
            val dialogIntent = WebViewActivity.createIntent(
                activity,
                termsOfUseUrl,
                getString(R.string.app_name),
                R.drawable.ic_close_black_24dp
            )
            startActivity(dialogIntent)
        }

        // Built the same way as the terms link, using the privacy resource path.
        requireView().findViewById<TextView>(R.id.privacy_policy_text_view).setOnClickListener {
            val privacyPolicyUrl =
                "https://app.elearning.example/" + getString(R.string.company_data_privacy)
            val dialogIntent = WebViewActivity.createIntent(
                activity,
                privacyPolicyUrl,
                getString(R.string.app_name),
                R.drawable.ic_close_black_24dp
            )
            startActivity(dialogIntent)
        }

        // Animates the scroll view's scrollY to the bottom container's y position over 250 ms,
        // bringing the bottom section into view.
        requireView().findViewById<ImageView>(R.id.arrow_down_image_view)
            .setOnClickListener {
                val objectAnimator = ObjectAnimator.ofFloat(
                    requireView().findViewById<ScrollView>(R.id.scroll_view),
                    "scrollY",
                    requireView().findViewById<LinearLayout>(R.id.bottom_container).y
                )
                objectAnimator.duration = DURATION_SCROLL_ANIMATION
                objectAnimator.start()
            }

        // The spinner stays visible until the restored-purchases observer in attachObserver
        // receives the history result and hides it.
        requireView().findViewById<TextView>(R.id.restore_purchases).setOnClickListener {
            showLoadingDialog(true)
            with(billingViewModel.billingClientObsLifecycle) {
                queryPurchaseHistoryAsync(false)
            }
        }
    }

    /**
     * Every exception is logged and recorded in Crashlytics first. The method returns null for
     * UserCancelled and ClientClosed so the caller shows no dialog. FeatureNotSupported and
     * DisconnectedFromGooglePlay share the same user text, and any other type gets the
     * disconnected-from-service text.
     */
    open fun convertErrorToHumanReadable(exception: Exception): Message? {
        var message: Message? = null
        Log.d(TAG, "Result: $exception")
        FirebaseCrashlytics.getInstance().recordException(exception.fillInStackTrace())

        when (exception) {
            is BillingUnavailable -> {
                message = Message(getString(R.string.payment_billing_unavailable),
                                getString(R.string.message_payment_billing_unavailable))

            }
            is FeatureNotSupported -> {
                message = Message(getString(R.string.payment_item_unavailable),
                                getString(R.string.message_payment_item_unavailable))
            }

            // Disconnected from Google Play
            is DisconnectedFromGooglePlay -> {
                message = Message(getString(R.string.payment_item_unavailable),
                    getString(R.string.message_payment_item_unavailable))
            }

            is InAppItemAlreadyOwned -> {
                message = Message(getString(R.string.information_buy_course_in_web_title),
                        getString(R.string.message_payment_item_unavailable_already_owned))
            }
            is UserCancelled, is ClientClosed -> {
                // Do nothing because the user intended to cancel the purchase in case of
                // UserCancelled
                // Do nothing because the user intended to close the client in case of ClientClosed
            }
            else -> {
                message = Message(getString(R.string.payment_disconnected_from_service),
                            getString(R.string.message_payment_disconnected_from_service))
            }
        }
        return message
    }

    /**
     * Never returns null. Each known exception type gets its own label, and unknown types get
     * "Unknown reason"; the label is tracked together with the selected plan.
     */
    open fun convertErrorToHumanReadableForFirebase(exception: Exception): Message {
        var message: Message? = null
        when (exception) {
            is BillingUnavailable -> {
                message = Message(getString(R.string.payment_billing_unavailable), null)
            }
            is FeatureNotSupported -> {
                message = Message(getString(R.string.payment_feature_not_supported), null)
            }
            // Disconnected from Google Play
            is DisconnectedFromGooglePlay -> {
                message = Message(getString(R.string.payment_disconnected_from_service), null)
            }
            is InAppItemAlreadyOwned -> {
                message = Message(getString(R.string.payment_item_already_owned), null)
            }
            is UserCancelled -> {
                message = Message(getString(R.string.payment_user_cancelled), null)
            }
            is ClientClosed -> {
                message = Message(getString(R.string.payment_client_closed), null)
            }
            else -> {
                message = Message("Unknown reason", null)
            }
        }
        return message
    }

    /**
     * Registers the setup observer first, so a completed setup starts the product query whose
     * details arrive on skusWithSkuDetails.
     */
    open fun displayProducts() {
        onBillingSetupFinished(false)
        billingViewModel.billingClientObsLifecycle.skusWithSkuDetails.observe(viewLifecycleOwner, Observer { skuData ->
            skuData?.also {
                // Each emission rebuilds the list and the adapter from scratch instead of updating
                // the old ones.
                subscriptionPlans = arrayListOf()
                subscriptionPlans.addAll(it.values)
                // sortBy keeps the original order of equal prices. For example, prices 9.99, 4.99
                // and 19.99 are shown as 4.99, 9.99 and 19.99.
                if (subscriptionPlans.size > 1) {
                    subscriptionPlans.sortBy { data -> sortByPrice(data) }
                }

                requireView().findViewById<RecyclerView>(R.id.grid_view).apply {
                    layoutManager = LinearLayoutManager(context)
                    // The click listener receives both the fragment and the full product-details
                    // map from this emission.
                    adapter = SubscriptionPlanCardViewAdapter(
                        context,
                        subscriptionPlans,
                        SubscriptionPlanClickListener(
                            this@SubscriptionFragment,
                            it
                        )
                    )
                }
            }
        })
    }

    /**
     * Compares the receipt's own productId with the given id.
     */
    fun Receipt.equalProductId(productId: String) =
        productId == this.productId

    /**
     * Sort key for subscriptionPlans, giving ascending price order.
     */
    fun sortByPrice(p: SubscriptionStatus) = p.price

    /**
     * Product ids are stored as a string set under "products_ids" and default to an empty set; the
     * list order follows the set's iteration order.
     */
    open fun getSkus(): ArrayList<String> {
        val skuList = preferences.getSet("products_ids", HashSet()) as Set<String>
        Log.d(TAG, skuList.toString())
        return ArrayList(skuList)
    }

    /**
     * Any exception while starting the billing flow is logged and turned into a toast with the
     * billing-unavailable text. The purchase result itself arrives later on the receipts or error
     * streams.
     */
    open fun launchPurchaseFlowFor(productId: String) {
        var message: String? = null
        try {
            billingViewModel.billingClientObsLifecycle.launchBillingFlow(requireActivity(),
                productId, preferences.userUid)
        } catch (e: Exception) {
            Log.e(TAG, "Exception occur while purchase process.", e)
            message = getString(R.string.payment_billing_unavailable)
        }

        if (message?.isNotEmpty() == true) {
            uiMessagesHandler.showToastMessage(activity, message)
        }
    }

    /**
     * The spinner stays visible until setup reports completion; on completion the product details
     * are queried with the stored ids and the given isInApp flag.
     */
    fun onBillingSetupFinished(isInApp: Boolean) {
        billingViewModel.onBillingSetupFinished.observe(viewLifecycleOwner, Observer { billingSetupComplete ->
            showLoadingDialog(!billingSetupComplete)
            if (billingSetupComplete) {
                with(billingViewModel.billingClientObsLifecycle) {
                    querySkuDetails(getSkus(), isInApp)
                }
            }
        })
    }

    /**
     * The activity closes only through the "got it" button; the dialog is cancelable by default,
     * and dismissing it another way leaves the screen open.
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
     * The spinner is shown, and after 1000 ms the host activity is finished with RESULT_OK; if the
     * fragment is no longer attached, activity is null and nothing happens.
     */
    open fun updateViewAfterSuccessfulPayment() {
        showLoadingDialog(true)
        Handler().postDelayed({
            activity?.apply {
                this.setResult(Activity.RESULT_OK)
                this.finish()
            }
        }, 1000)

    }

    /**
     * Registers the latest receipt for productId again without resetting the retry counter; the
     * outcome comes back on subscriptionOnServerUpdated or apiError.
     */
    open fun retryPurchase(productId: String){
        showLoadingDialog(true)
        val receipt = billingViewModel.onReceiptsUpdated.value?.first { it.productId == productId }
        receipt?.apply {
            val userUid = preferences.userUid
            billingViewModel.registerSubscription(this, userUid)
        }
    }

    /**
     * The status code of the failed server call is read from preferences. Code 401 reports the
     * order and logs the user out. Code 999 offers an uncounted retry. Codes 500 and 504 offer
     * counted retries. Any other code reports the failure and offers only contact with support.
     */
    open fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?) {
        // For 401 the retry logic is not executed; the user is logged out instead.
        val errorCode = preferences.failedPaymentStatusCode
        if(errorCode == 401){
            // Report the failed order and log the user out
            billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, errorCode)
            moduleMediator.logout(true)
        } else {
            when {
                errorCode == 999 -> {
                    // No connection to the server
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                    // Inform the user that there is no internet access and offer a retry
                    AlertDialog.Builder(context)
                            .setTitle(R.string.dialog_title_subcription_fail_recoverable)
                            .setMessage(R.string.dialog_content_subcription_fail_no_connection)
                            .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(false)
                            .setPositiveButton(R.string.retry) { _, _ ->
                                showLoadingDialog(true)
                                // The retry starts 5000 ms after the tap, and the spinner stays
                                // visible until it completes.
                                Handler().postDelayed({ retryPurchase(productId) }, 5 * 1000)
                            }.show()
                }
                // Example with a counter starting at 0: the first failure reports the order and
                // offers a retry, and a tap raises the counter to 1; the second and third failures
                // offer retries that raise it to 2 and 3; the fourth failure reports again and
                // shows the non-recoverable dialog.
                errorCode == 500 || errorCode == 504 -> {
                    // A local copy is captured by the retry lambda, which increments it and writes
                    // it back when the button is pressed.
                    var retryCount = preferences.failedPaymentRetryCount

                    // Report the failure only on the first attempt
                    if(retryCount == 0){
                        billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, errorCode)
                    }

                    if(retryCount < 3) {
                        AlertDialog.Builder(context)
                                .setTitle(R.string.dialog_title_subcription_fail_recoverable)
                                .setMessage(R.string.dialog_content_subcription_fail_recoverable)
                                .setCancelable(false)
                                .setPositiveButton(R.string.retry) { _, _ ->
                                    showLoadingDialog(true)
                                    // The counter is increased and saved right after scheduling
                                    // the delayed retry, so the stored value is already updated
                                    // when that retry's result arrives.
                                    Handler().postDelayed({ retryPurchase(productId) }, 5 * 1000)
                                    // Increment the number of times that they retry
                                    retryCount++
                                    preferences.setFailedPaymentRetryCount(retryCount)
                                }.show()
                    } else {
                        // The retry limit is reached: the failure is reported a second time, and
                        // only contact with support is offered.
                        billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, errorCode)
                        AlertDialog.Builder(context)
                                .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                                .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                                .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                                .setCancelable(false)
                                .setPositiveButton(R.string.action_contact_support) { _, _ ->
                                    moduleMediator.showFeedbackView(requireContext(), "report_bug_view")
                                }.show()
                    }
                }
                else -> {
                    // Any code other than 401, 999, 500 or 504 is reported immediately and ends in
                    // the non-recoverable dialog.
                    billingViewModel.repository.createZendeskTicketForFailedPurchase(orderId, productId, errorCode)
                    // Any other failure is treated as permanent, so no retry option is offered
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_title_subcription_fail_nonrecoverable)
                        .setMessage(R.string.dialog_content_subcription_fail_nonrecoverable)
                        .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(false)
                        .setPositiveButton(R.string.action_contact_support) { _, _ ->
                            moduleMediator.showFeedbackView(requireContext(), "report_bug_view")
                        }.show()
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by the debug and error logs in this fragment.
         */
        private const val TAG = "BillingLifecycle"
        /**
         * Duration in milliseconds of the scroll to the bottom container.
         */
        private const val DURATION_SCROLL_ANIMATION = 250L
    }
}
