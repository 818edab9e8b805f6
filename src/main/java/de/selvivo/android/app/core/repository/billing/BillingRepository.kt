/*
 * BillingRepository implements BillingDataSource. It uses the injected Volley queue to fetch
 * plans, PaymentVerificationService to verify purchases, and Realm to store and read successful
 * payments. registerSubscription saves a PaymentUserData row only after verification succeeds, and
 * getPurchasedProductId later reads those rows. Both network paths return asynchronously: the
 * handlers run from listener callbacks, not before the methods return.
 */
package de.selvivo.android.app.core.repository.billing

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import de.selvivo.android.app.core.data.billing.SubscriptionsResponse
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.android.config.WSConfig
import de.selvivo.android.model.PaymentStatus
import de.selvivo.android.model.PaymentUserData
import de.selvivo.android.module.payment.service.PaymentVerificationService
import de.selvivo.android.service.CommunicationService
import de.selvivo.android.service.api.AuthRequest
import de.selvivo.android.utils.ZendeskHelper
import de.selvivo.billing.billing_lib.data.Receipt
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject

/**
 * All network requests go through the supplied queue, which therefore controls threading and
 * lifetime.
 */
class BillingRepository(private val requestQueue: RequestQueue) :
    BillingDataSource {

    val LOG_TAG = "BillingRepository"

    // FOR JSON CONVERTION
    private class SubscriptionPlansResponseType : TypeToken<SubscriptionsResponse>()

    /**
     * Forwards the three values unchanged to ZendeskHelper's failed-purchase method.
     */
    override fun createZendeskTicketForFailedPurchase(
        orderId: String?,
        productionId: String,
        errorCode: Int
    ) {
        ZendeskHelper
            .getInstance()
            .createTicketForFailedPurchase(
                orderId,
                productionId,
                errorCode
            )
    }

    /**
     * Reads the product id of the first successful payment stored in realm
     */
    override fun getPurchasedProductId(): String? {
        var productId : String? = null
        // The use block closes the Realm instance afterwards. The product id is copied into a
        // local String first, so it stays readable after the close.
        Realm.getDefaultInstance().use {
            val paymentUserDataList =
                it.where(PaymentUserData::class.java).equalTo(
                    "status",
                    PaymentStatus.SUCCESSFUL.paymentStatus
                ).findAll()

            // Takes the element at index 0 of the successful-payment results and leaves null when
            // there are none.
            if (paymentUserDataList.size > 0) {
                val paymentUserData = paymentUserDataList[0]
                productId = paymentUserData?.productId
            }
        }
        return productId
    }

    override fun getSubscriptionPlans(
        context: Context,
        successHandler: (SubscriptionsResponse) -> Unit,
        failureHandler: (String) -> Unit
    ) {
        val url = WSConfig.getSubscriptionPlansUrl(context)
        Log.d(LOG_TAG, "Get subscription plans API url : $url")
        // The GET request has a null body, and its two listeners route results to the handlers.
        val getPlansRequest = AuthRequest(
            Request.Method.GET,
            url,
            null,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject?) {
                    try {
                        val gSon = GsonBuilder().create()
                        // The TypeToken subclass supplies the full SubscriptionsResponse type to
                        // Gson.
                        val subscriptionPlansResponse =
                            gSon.fromJson<SubscriptionsResponse>(
                                response.toString(),
                                SubscriptionPlansResponseType().type
                            )
                        Log.d(
                            LOG_TAG,
                            "Success while getting subscription plans : $subscriptionPlansResponse"
                        )
                        successHandler(subscriptionPlansResponse)
                    } catch (e: JSONException) {
                        // The failure handler receives the exception's text.
                        failureHandler(e.toString())
                    }
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    Log.d(
                        LOG_TAG,
                        "Error while getting subscription plans : ${error.localizedMessage}"
                    )
                    // Network and HTTP errors reach the failure handler as the VolleyError's
                    // string form.
                    failureHandler(error.toString())
                }
            })
        // With caching disabled, each call fetches current plans from the server.
        getPlansRequest.setShouldCache(false)
        requestQueue.add(getPlansRequest)
    }

    override fun registerSubscription(
        context: Context,
        purchase: Receipt,
        userUid: String,
        successHandler: (TransactionReceipt) -> Unit,
        failureHandler: (String) -> Unit
    ) {
        Log.d(LOG_TAG, "verifyPurchase:${purchase.productId} ${purchase.accountId}")
        // These four keys form the verification payload, and any value may be null if the receipt
        // lacks it.
        val detailsMap = HashMap<String, String?>()
        detailsMap["userId"] = purchase.accountId
        detailsMap["orderId"] = purchase.orderId
        detailsMap["productId"] = purchase.productId
        detailsMap["token"] = purchase.purchaseToken

        val paymentVerificationService =
            PaymentVerificationService(object : CommunicationService<Int> {
                // The service reports an integer result. Null or a negative value means
                // verification failed.
                override fun onRequestCompleted(integer: Int?) {
                    Log.d(LOG_TAG, "Verify purchase for productId:${purchase.productId}")
                    // Realm is opened here, on the callback, and closed when the block ends,
                    // including after the handlers run.
                    Realm.getDefaultInstance().use {
                        if (integer != null && integer >= 0) {
                            it.executeTransaction {
                                // The purchase is saved inside a write transaction before success
                                // is reported, so getPurchasedProductId can find it afterwards.
                                PaymentUserData.save(it, userUid, purchase)
                            }
                            val transactionReceipt =
                                TransactionReceipt(integer, purchase.productId)
                            successHandler(transactionReceipt)
                        } else {
                            Log.d(LOG_TAG, "PAYMENT_FAILED")
                            // The failure handler receives the product id here, not an error
                            // message.
                            failureHandler(purchase.productId)
                        }
                    }
                }

            }, context)
        // This starts the asynchronous verification, and onRequestCompleted above handles the
        // outcome.
        paymentVerificationService.execute(detailsMap)
    }

}
