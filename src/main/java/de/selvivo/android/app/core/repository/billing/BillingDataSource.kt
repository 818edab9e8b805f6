/*
 * This contract covers the billing backend. It fetches plans, registers a store purchase for a
 * user, reads the stored product id, and reports failed purchases. All results are delivered
 * through the success and failure callbacks instead of return values.
 */
package de.selvivo.android.app.core.repository.billing

import android.content.Context
import de.selvivo.android.app.core.data.billing.SubscriptionsResponse
import de.selvivo.android.app.core.data.billing.TransactionReceipt
import de.selvivo.billing.billing_lib.data.Receipt

interface BillingDataSource {
    /**
     * Failures are passed as a String message.
     */
    fun getSubscriptionPlans(
        context: Context,
        successHandler: (SubscriptionsResponse) -> Unit,
        failureHandler: (String) -> Unit
    )

    /**
     * The purchase is linked to the given user uid.
     */
    fun registerSubscription(
        context: Context,
        purchase: Receipt,
        userUid: String,
        successHandler: (TransactionReceipt) -> Unit,
        failureHandler: (String) -> Unit
    )

    /**
     * Returns null when no purchase is known.
     */
    fun getPurchasedProductId(): String?

    fun createZendeskTicketForFailedPurchase(
        orderId: String?,
        productionId: String,
        errorCode: Int
    )

}
