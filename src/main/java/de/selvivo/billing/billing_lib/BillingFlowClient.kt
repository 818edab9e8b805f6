/*
 * Keeps one Play Billing connection per process and turns each Play callback into a post on a
 * LiveData stream. Callers run create before any query and destroy when done. Every query goes
 * through client(), which posts ClientClosed instead of calling Play when no client exists. All
 * answers pass through unwrap, so a non-OK code never reaches a result stream. Purchase updates
 * and purchase queries share the receipts stream, while purchase history goes to restoreReceipts.
 */
package de.selvivo.billing.billing_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import de.selvivo.billing.billing_lib.data.BillingResponse
import de.selvivo.billing.billing_lib.data.Receipt
import de.selvivo.billing.billing_lib.data.SubscriptionStatus

/**
 * Singleton wrapper of the Play Billing client (SKU API). Every answer of Play is turned into a
 * [BillingResponse]; a result code other than OK lands as an exception in [errorsStream], results
 * land in the LiveData streams that BillingClientLifeCycle hands out.
 */
class BillingFlowClient private constructor(private val app: Context) : PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * Every stream is written with postValue, so it can be fed from Play's callback threads;
     * observers see only the latest value.
     */
    val errorsStream = MutableLiveData<Exception>()
    val skusWithSkuDetails = MutableLiveData<Map<String, SkuDetails>>()
    val parsedSkusWithSkuDetails = MutableLiveData<Map<String, SubscriptionStatus>>()
    private val receipts = MutableLiveData<List<Receipt>>()
    private val restoreReceipts = MutableLiveData<List<Receipt>>()
    /**
     * True after a successful setup, false after a failed setup or a lost connection.
     */
    private val onBillingSetupFinished = MutableLiveData<Boolean>()

    /**
     * Null before create and after destroy; client() reports that state as an error.
     */
    private var billingClient: BillingClient? = null

    fun getReceipts(): MutableLiveData<List<Receipt>> = receipts

    fun getRestoreReceipts(): MutableLiveData<List<Receipt>> = restoreReceipts

    fun getOnBillingSetupFinished(): MutableLiveData<Boolean> = onBillingSetupFinished

    fun create() {
        // An existing client is reused, so repeated create calls don't build a second one.
        val client = billingClient ?: BillingClient.newBuilder(app).setListener(this)
            .enablePendingPurchases().build().also { billingClient = it }
        // A ready client is left alone; otherwise the setup answer arrives later through
        // onBillingSetupFinished.
        if (!client.isReady) {
            client.startConnection(this)
        }
    }

    fun destroy() {
        billingClient?.endConnection()
        // Dropped after ending, so the next create builds a fresh client.
        billingClient = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        onBillingSetupFinished.postValue(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        // Used only for its error side: a non-OK setup code is posted to errorsStream.
        unwrap(billingResult, Unit) {}
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
        // Only the flag changes; nothing reconnects here, and a new create call starts the
        // connection again.
        onBillingSetupFinished.postValue(false)
    }

    fun querySkuDetails(skus: List<String>, isInApp: Boolean) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType(isInApp)).build()
        // The details list may be null; orEmpty makes an OK answer without details post empty
        // maps.
        client()?.querySkuDetailsAsync(params) { result, details ->
            unwrap(result, details.orEmpty()) { list ->
                val map = list.associateBy { it.sku }
                skusWithSkuDetails.postValue(map)
                // Both maps come from the same answer, so they always hold the same keys.
                parsedSkusWithSkuDetails.postValue(map.mapValues { SubscriptionStatus(it.value) })
            }
        }
    }

    fun queryPurchases(isInApp: Boolean) {
        // Feeds the same receipts stream as onPurchasesUpdated, with the same filter to completed
        // purchases.
        client()?.queryPurchasesAsync(skuType(isInApp)) { result, purchases ->
            unwrap(result, purchases) { receipts.postValue(toReceipts(it)) }
        }
    }

    fun queryPurchaseHistoryAsync(isInApp: Boolean) {
        // Every history record becomes a receipt; the completed-purchase filter of toReceipts is
        // not applied here.
        client()?.queryPurchaseHistoryAsync(skuType(isInApp)) { result, records ->
            unwrap(result, records.orEmpty()) { list -> restoreReceipts.postValue(list.map { Receipt(it) }) }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val client = client() ?: return
        // Only the immediate answer is checked; the purchase itself arrives later through
        // onPurchasesUpdated.
        unwrap(client.launchBillingFlow(activity, params), Unit) {}
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Success posts nothing; only a non-OK answer reaches errorsStream.
        client()?.acknowledgePurchase(params) { result -> unwrap(result, Unit) {} }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null list with OK counts as no purchases. With a non-OK code, such as a user
        // cancellation, the exception goes to errorsStream and receipts keep their last value.
        unwrap(billingResult, purchases.orEmpty()) { receipts.postValue(toReceipts(it)) }
    }

    /** Only completed purchases make receipts; pending ones wait for the next update. */
    private fun toReceipts(purchases: List<Purchase>): List<Receipt> =
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.map { Receipt(it) }

    /**
     * A null client posts ClientClosed, and the caller then skips the Play call.
     */
    private fun client(): BillingClient? {
        val client = billingClient
        if (client == null) {
            errorsStream.postValue(de.selvivo.billing.exceptions.ClientClosed())
        }
        return client
    }

    /**
     * onResult runs only when unwrapResult returns without throwing; for code 1, for example,
     * UserCancelled is thrown and posted instead. An exception thrown inside onResult is caught
     * and posted the same way.
     */
    private fun <T> unwrap(result: BillingResult, value: T, onResult: (T) -> Unit) {
        try {
            onResult(BillingResponse(result.responseCode, value).unwrapResult())
        } catch (e: Exception) {
            Log.d(TAG, "Billing answered ${result.responseCode}: ${result.debugMessage}")
            errorsStream.postValue(e)
        }
    }

    private fun skuType(isInApp: Boolean) =
        if (isInApp) BillingClient.SkuType.INAPP else BillingClient.SkuType.SUBS

    companion object {
        private const val TAG = "BillingFlowClient"

        /**
         * Volatile together with the double check below, so every thread sees the instance once it
         * is set, and only one is built.
         */
        @Volatile
        private var INSTANCE: BillingFlowClient? = null

        fun getInstance(app: Context): BillingFlowClient {
            return INSTANCE ?: synchronized(this) {
                // Keeps the application context, so the singleton doesn't hold on to an activity.
                INSTANCE ?: BillingFlowClient(app.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
