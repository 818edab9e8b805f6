/*
 * Tracks product details and purchases for both subscriptions and one-time products over one Play
 * Billing connection. After a successful setup it refreshes both. Each refresh sends one query per
 * type and merges the answers, posting only when both have come back. Product ids build up through
 * queryMoreItemProducts and are never removed. Purchase updates and successful consumes lead back
 * to refreshPurchases, so purchases and activePurchases follow each change.
 */
package de.selvivo.billing.billing_lib

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import billingmodel.ProductInfo
import billingmodel.PurchaseInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import de.selvivo.billing.billing_lib.data.BillingResponse
import de.selvivo.billing.exceptions.ClientClosed

/**
 * Play Billing with the product API (Billing 5 and newer): connects on startConnection, loads the
 * details of the products named through queryMoreItemProducts (as subscriptions and as one-time
 * products; Play answers for the kind each one is) and the user's purchases. Every answer other
 * than OK lands as an exception in [errors].
 */
class BillingManager(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Only the application context is kept, so the manager does not keep an activity alive.
     */
    private val appContext = context.applicationContext
    private var billingClient: BillingClient? = null
    /**
     * Drops duplicate ids and keeps the order they were added in.
     */
    private val productIds = LinkedHashSet<String>()

    val connected = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Exception>()
    /**
     * This stream and productDetails are posted together from the same merge.
     */
    val productDetailsMap = MutableLiveData<Map<String, ProductDetails>>()
    val productDetails = MutableLiveData<Map<String, ProductInfo>>()
    val purchases = MutableLiveData<List<PurchaseInfo>>()
    /**
     * The subset of purchases whose isPurchased is true.
     */
    val activePurchases = MutableLiveData<List<PurchaseInfo>>()
    /**
     * Only the purchases of the latest update from Play, while purchases holds the full refreshed
     * list.
     */
    val purchaseUpdates = MutableLiveData<List<PurchaseInfo>>()

    /** A client that was ended can't connect again, so each connection gets a new one. */
    fun startConnection() {
        val client = billingClient ?: BillingClient.newBuilder(appContext).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build().also { billingClient = it }
        // Calling again while ready does nothing; the setup answer comes through
        // onBillingSetupFinished.
        if (!client.isReady) {
            client.startConnection(this)
        }
    }

    fun endConnection() {
        billingClient?.endConnection()
        billingClient = null
        // Observers learn of the closed connection without waiting for a Play callback.
        connected.postValue(false)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        connected.postValue(ok)
        // Both refreshes need a ready client and otherwise return early, so they run only after an
        // OK setup.
        if (check(billingResult)) {
            refreshProductDetails()
            refreshPurchases()
        }
        Log.d(TAG, "Billing setup finished: $ok")
    }

    override fun onBillingServiceDisconnected() {
        // Nothing reconnects here; startConnection has to be called again.
        connected.postValue(false)
    }

    fun queryMoreItemProducts(moreItemProductIds: ArrayList<String>, refreshInfo: Boolean) {
        // Ids are stored even when refreshInfo is false, so the next refresh, such as the one
        // after setup, includes them.
        productIds.addAll(moreItemProductIds)
        if (refreshInfo) {
            refreshProductDetails()
        }
    }

    fun refreshProductDetails() {
        // With no ready client or no ids, nothing is asked and the streams keep their last value.
        val client = billingClient?.takeIf { it.isReady } ?: return
        if (productIds.isEmpty()) {
            return
        }
        // found and answers are shared by both callbacks, which may run on different threads, so
        // every access happens inside synchronized(found).
        val found = HashMap<String, ProductDetails>()
        var answers = 0
        for (type in TYPES) {
            // The same id list is asked once per type. The map keyed by product id merges both
            // answers, and if one id came back in both, the later answer would win.
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            client.queryProductDetailsAsync(params) { result, details ->
                synchronized(found) {
                    if (check(result)) {
                        details.forEach { found[it.productId] = it }
                    }
                    // With two types, the post happens on the second answer, whichever type it is.
                    // A failed answer still counts, so the other type's details are posted even
                    // then.
                    if (++answers == TYPES.size) {
                        // A copy is posted, so observers don't share the map the callbacks write
                        // to.
                        productDetailsMap.postValue(HashMap(found))
                        productDetails.postValue(found.mapValues { ProductInfo(it.value) })
                    }
                }
            }
        }
    }

    fun refreshPurchases() {
        val client = billingClient?.takeIf { it.isReady } ?: return
        val found = ArrayList<PurchaseInfo>()
        // Same two-answer merge as refreshProductDetails; a failed type adds nothing but still
        // counts toward the two answers.
        var answers = 0
        for (type in TYPES) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                synchronized(found) {
                    if (check(result)) {
                        found.addAll(list.map { PurchaseInfo(it) })
                    }
                    if (++answers == TYPES.size) {
                        purchases.postValue(ArrayList(found))
                        // For example, three purchases of which one is not purchased post three
                        // entries to purchases and two to activePurchases.
                        activePurchases.postValue(found.filter { it.isPurchased })
                    }
                }
            }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        val client = billingClient
        // Unlike the refreshes, readiness is not checked; only a missing client is reported, as
        // ClientClosed.
        if (client == null) {
            errors.postValue(ClientClosed())
            return
        }
        // Only the immediate answer is checked; the purchase itself arrives through
        // onPurchasesUpdated.
        check(client.launchBillingFlow(activity, params))
    }

    fun consumePurchase(purchaseToken: String) {
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // With no client the consume is skipped without an error, unlike launchBillingFlow. After
        // a successful consume, the purchase lists are refreshed.
        billingClient?.consumeAsync(params) { result, _ ->
            if (check(result)) {
                refreshPurchases()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // On a non-OK answer, such as a cancelled purchase, only the error is posted and no
        // refresh runs.
        if (check(billingResult)) {
            // A null list with OK posts an empty update.
            purchaseUpdates.postValue(purchases.orEmpty().map { PurchaseInfo(it) })
            refreshPurchases()
        }
    }

    /** True for OK; any other answer is posted to [errors] as its billing exception. */
    private fun check(result: BillingResult): Boolean = try {
        // Only whether unwrapResult throws matters here; the returned value is discarded.
        BillingResponse(result.responseCode, Unit).unwrapResult()
        true
    } catch (e: Exception) {
        Log.d(TAG, "Billing answered ${result.responseCode}: ${result.debugMessage}")
        errors.postValue(e)
        false
    }

    private companion object {
        const val TAG = "BillingManager"
        /**
         * The number of types decides how many answers each refresh waits for before posting.
         */
        val TYPES = listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)
    }
}
