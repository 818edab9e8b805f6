/*
 * An immutable purchase record built either from a live Purchase or from a PurchaseHistoryRecord.
 * The history form carries no order id, package name or account id, so those fields stay null.
 */
package de.selvivo.billing.billing_lib.data

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord

data class Receipt internal constructor(
    val orderId: String?,
    val purchaseToken: String,
    val productId: String,
    val packageName: String?,
    val accountId: String?
) {

    /**
     * Keeps only the first SKU, and an empty skus list would throw.
     */
    constructor(purchase: Purchase) : this(
        orderId = purchase.orderId,
        purchaseToken = purchase.purchaseToken,
        productId = purchase.skus[0],
        packageName = purchase.packageName,
        accountId = purchase.accountIdentifiers?.obfuscatedAccountId
    )


    constructor(purchase: PurchaseHistoryRecord) : this(
        orderId = null,
        purchaseToken = purchase.purchaseToken,
        productId = purchase.skus[0],
        packageName = null,
        accountId = null
    )

}
