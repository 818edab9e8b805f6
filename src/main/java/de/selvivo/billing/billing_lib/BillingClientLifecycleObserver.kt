package de.selvivo.billing.billing_lib

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import billingmodel.ProductInfo
import billingmodel.PurchaseInfo
import com.android.billingclient.api.BillingFlowParams

/**
 * Lifecycle-aware wrapper around the billing manager that exposes the billing state as LiveData
 * and starts purchase flows.
 */
class BillingClientLifecycleObserver(context: Context) : LifecycleEventObserver {

    /**
     * Each observer owns its own manager, and its connection follows the observed lifecycle.
     */
    private val billingManager: BillingManager = BillingManager(context)

    val activePurchases: LiveData<List<PurchaseInfo>> get() = billingManager.activePurchases

    val connected: LiveData<Boolean> get() = billingManager.connected
    val errors: LiveData<Exception> get() = billingManager.errors
    val productDetails: LiveData<Map<String, ProductInfo>> get() = billingManager.productDetails
    val purchases: LiveData<List<PurchaseInfo>> get() = billingManager.purchases

    /**
     * Gets called when the state of the Lifecycle changes.
     *
     * @param source The LifecycleOwner whose state has changed
     * @param event  The event that triggered this state change
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The connection is held only between ON_START and ON_STOP. All other events are
            // ignored.
            Lifecycle.Event.ON_START -> billingManager.startConnection()
            Lifecycle.Event.ON_STOP -> billingManager.endConnection()
            else -> {}
        }
    }

    fun purchaseUpdates(): LiveData<*> {
        return billingManager.purchaseUpdates
    }

    /**
     * Consumes an in-app purchase.
     */
    fun consumePurchase(purchaseToken: String) {
        billingManager.consumePurchase(purchaseToken)
    }

    /**
     * Launches the billing flow for the product with the given id, using the offer token of its
     * first subscription offer. Does nothing if the product has no such offer.
     *
     * @param activity
     * @param productId
     */
    fun launchBillingFlow(
        activity: FragmentActivity,
        productId: String,
        obfuscatedAccountId: String
    ) {
        // This is null until product details have loaded, and then the error branch logs and
        // returns.
        val productDetailsMap = billingManager.productDetailsMap.value
        val productDetails = productDetailsMap?.get(productId)

        // Makes sure the ProductDetails is not null.
        if (productDetails != null) {
            // Only the first subscription offer is used. A product with no subscription offers
            // returns without launching anything or logging.
            val offerToken =
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return

            // Creates a list of productDetails, it's only one item in this case.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )


            // Builds the billing flow params.
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(obfuscatedAccountId)
                .build()

            // Launches the Billing Flow
            billingManager.launchBillingFlow(activity, billingFlowParams)
        } else {
            Log.e("Billing", "Could not find ProductDetails to make purchase.")
        }
    }

    fun queryMoreItemProducts(moreItemProductIds: ArrayList<String>, refreshInfo: Boolean) {
        billingManager.queryMoreItemProducts(moreItemProductIds, refreshInfo)
    }

    fun refreshPurchases() {
        billingManager.refreshPurchases()
    }

    fun refreshProductDetails() {
        billingManager.refreshProductDetails()
    }
}
