/*
 * A process-wide singleton that exposes a BillingFlowClient to UI code and ties the client's
 * connection to an Android lifecycle. When it is registered as an observer, ON_CREATE calls create
 * and ON_DESTROY calls destroy. Every other member forwards to the shared client and returns its
 * LiveData streams for errors, SKU details, receipts, restored purchases and setup completion.
 * getInstance must run before any member is used, because it is what assigns the lateinit client.
 */
package de.selvivo.billing.billing_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingFlowParams
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus

class BillingClientLifeCycle private constructor() : LifecycleObserver {


    val errorsStream: MutableLiveData<Exception>
        get() {
            return billingFlowClient.errorsStream
        }
    val skusWithSkuDetails: MutableLiveData<Map<String, SubscriptionStatus>>
        get() {
            return billingFlowClient.parsedSkusWithSkuDetails
        }

    /**
     * Builds the purchase parameters from SkuDetails that the client has already cached, so
     * querySkuDetails must have delivered this sku first. If the map is still null or lacks the
     * sku, it logs an error and returns without starting a flow. userUid is attached to the
     * purchase as its account identifier.
     */
    fun launchBillingFlow(activity: Activity, sku: String, userUid: String) {
        val params: BillingFlowParams
        val skuDetailsMap =
            billingFlowClient.skusWithSkuDetails.value
        val skuDetails = skuDetailsMap?.get(key = sku)
        when (skuDetails) {
            null -> {
                Log.e("Billing", "Could not find SkuDetails to make purchase.")
                return
            }
            else -> {
                params = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(userUid)
                    .build()
            }
        }
        return billingFlowClient.launchBillingFlow(activity, params)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        return billingFlowClient.create()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        return billingFlowClient.destroy()
    }

    fun acknowledgePurchase(purchaseToken: String) {
        return billingFlowClient.acknowledgePurchase(purchaseToken)
    }

    fun onReceiptsUpdated(): MutableLiveData<List<Receipt>> {
        return billingFlowClient.getReceipts()
    }

    fun queryPurchases(isInApp: Boolean) {
        return billingFlowClient.queryPurchases(isInApp)
    }

    fun querySkuDetails(moreItemSkus: List<String>, isInApp: Boolean) {
        return billingFlowClient.querySkuDetails(moreItemSkus, isInApp)
    }

    fun queryPurchaseHistoryAsync(isInApp: Boolean) {
        return billingFlowClient.queryPurchaseHistoryAsync(isInApp)
    }

    fun onBillingSetupFinished(): MutableLiveData<Boolean> {
        return billingFlowClient.getOnBillingSetupFinished()
    }

    fun restoredPurchases(): MutableLiveData<List<Receipt>> {
        return billingFlowClient.getRestoreReceipts()
    }


    companion object {
        private const val TAG = "BillingLifecycle"

        @Volatile
        private var INSTANCE: BillingClientLifeCycle? = null
        lateinit var billingFlowClient: BillingFlowClient

        /**
         * Double-checked locking: the volatile read skips the lock once INSTANCE exists, and the
         * second check inside synchronized stops two threads from each creating an instance. Later
         * calls ignore app and keep the first client.
         */
        fun getInstance(app: Context): BillingClientLifeCycle {
            return INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: BillingClientLifeCycle().also {
                        INSTANCE = it
                        billingFlowClient = BillingFlowClient.getInstance(app)
                    }
            }

        }
    }
}
