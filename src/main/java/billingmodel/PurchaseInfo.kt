package billingmodel

import com.android.billingclient.api.Purchase

/**
 * One purchase as the store reports it; the account id is the obfuscated user id given when the
 * purchase flow started.
 */
data class PurchaseInfo(
    val orderId: String?,
    val purchaseToken: String,
    val products: List<String>,
    val accountId: String?,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    constructor(purchase: Purchase) : this(
        purchase.orderId,
        purchase.purchaseToken,
        purchase.products,
        purchase.accountIdentifiers?.obfuscatedAccountId,
        purchase.purchaseState,
        purchase.isAcknowledged
    )

    val isPurchased: Boolean
        get() = purchaseState == Purchase.PurchaseState.PURCHASED
}
