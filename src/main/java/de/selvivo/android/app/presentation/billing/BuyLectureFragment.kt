/*
 * Shows a single lecture's price button and sells that one product. When in-app purchases are
 * enabled it uses the purchase flow of SubscriptionFragment; otherwise it sends the user to a web
 * page. newInstance packs the product id, title, price, normalized title and enable flag into the
 * arguments Bundle, onCreateView reads them back into fields, and onViewCreated then wires the
 * button. The superclass hooks are overridden so that getSkus offers only this product, a failed
 * server verification shows a retry dialog, and a successful payment is passed to the listener.
 */
package de.selvivo.android.app.presentation.billing

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.config.WSConfig
import java.util.Locale

open class BuyLectureFragment : SubscriptionFragment() {

    interface OnUpdateSuccessfulPaymentListener {
        fun onUpdate()
    }

    private var productId: String = ""
    private var title: String = ""
    private var normalizedTitle: String = ""
    private var price: String = ""
    private var isInAppPurchaseEnabled : Boolean = false

    /**
     * Must be set through setListner before a payment succeeds, because
     * showSuccessfulPaymentNotification reads it unguarded and a lateinit access before assignment
     * throws.
     */
    lateinit var listener: OnUpdateSuccessfulPaymentListener

    fun setListner(listener: OnUpdateSuccessfulPaymentListener) {
        this.listener = listener
    }

    companion object {
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_TITLE = "title"
        private const val ARG_PRICE = "_price"
        private const val ARG_NORMALIZED_TITLE = "normalized_title"
        private const val ARG_IS_IN_APP_PURCHASED_ENABLED = "ARG_IS_IN_APP_PURCHASED_ENABLED"

        fun newInstance(
                productId: String,
                title: String,
                price: String,
                normalizedTitle: String,
                isInAppPurchaseEnabled: Boolean
        ): BuyLectureFragment {
            return BuyLectureFragment().apply {
                Log.d("http", "product, $productId, $price, $title")
                arguments = Bundle().apply {
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_TITLE, title)
                    putString(ARG_PRICE, price)
                    putString(ARG_NORMALIZED_TITLE, normalizedTitle)
                    putBoolean(ARG_IS_IN_APP_PURCHASED_ENABLED, isInAppPurchaseEnabled)
                }
            }
        }
    }

    /**
     * Returns a one-element list, so it only names the real product after onCreateView has loaded
     * productId from the arguments.
     */
    public override fun getSkus(): ArrayList<String> {
        return arrayListOf(productId)
    }

    override fun showServerPurchaseVerificationFailedMessage(productId: String, orderId: String?) {
        // Formats with Locale.US and fills the resource's placeholders in order with the lecture
        // title, then the price.
        val message = String.format(
                Locale.US,
                getString(R.string.dialog_bought_content_backend_failed),
                title, price)
        val dialogTitle = getString(R.string.dialog_title_bought_content_backend_failed)
        val mAlertDialog = AlertDialog.Builder(activity)
        mAlertDialog.setTitle(dialogTitle)
        mAlertDialog.setMessage(message)
        // Not cancelable, so the user must either retry the purchase for the same productId or
        // close the dialog explicitly.
        mAlertDialog.setCancelable(false)
        mAlertDialog.setPositiveButton(R.string.button_bought_content_backend_recall) { _, _ -> retryPurchase(productId) }
        mAlertDialog.setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
        mAlertDialog.setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.content_purchase_status, container, false)
        (context?.applicationContext as SelvivoApplication).component().inject(this)
        // The !! calls assume the fragment was built by newInstance; a missing arguments Bundle or
        // a missing string key throws NullPointerException here.
        productId = arguments?.getString(ARG_PRODUCT_ID)!!
        title = arguments?.getString(ARG_TITLE)!!
        price = arguments?.getString(ARG_PRICE)!!
        normalizedTitle = arguments?.getString(ARG_NORMALIZED_TITLE)!!
        isInAppPurchaseEnabled = arguments?.getBoolean(ARG_IS_IN_APP_PURCHASED_ENABLED)!!
        return view
    }

    override fun showSuccessfulPaymentNotification() {
        listener.onUpdate()
    }

    private fun showLoadingDialog(show: Boolean) {
        if(show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }
    }

    /**
     * Open so that subclasses can change what the price button does.
     */
    open fun onBuyButtonClick() {
        if (isInAppPurchaseEnabled) {
            launchPurchaseFlowFor(productId)
            selectedPlan = productId
        } else {
            AlertDialog.Builder(context)
                    .setTitle(getString(R.string.information_buy_course_in_web_title))
                    .setMessage(R.string.information_buy_course_in_web_text)
                    .setPositiveButton(R.string.button_buy_course_on_web_site) { dialog, which ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The web URL is built from normalizedTitle, not from the display title.
                        intent.data = Uri.parse(WSConfig.getUriToLockLecture(context, normalizedTitle))
                        startActivity(intent)
                    }
                    .setNegativeButton(R.string.button_close) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    private fun initBuyButton() {
        requireView().findViewById<Button>(R.id.button_price).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.button_price).text =
                "$price \u20ac"
        requireView().findViewById<Button>(R.id.button_price).setOnClickListener {
            onBuyButtonClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBuyButton()
        // Calls the superclass handler with true directly once the button is wired, rather than
        // waiting for a billing-client callback.
        onBillingSetupFinished(true)
    }

    /**
     * Both hooks do nothing here; the only product UI is the price button set up by initBuyButton.
     */
    override fun displayProducts() {
    }

    override fun addOnClickListeners() {
    }
}
