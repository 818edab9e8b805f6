package billingmodel

import com.android.billingclient.api.ProductDetails

/**
 * What the store says about one product: its id and texts, and the price of its first offer
 * (the first pricing phase of a subscription's first offer, or the one-time price).
 */
data class ProductInfo(
    val productId: String,
    val productType: String,
    val title: String,
    val description: String,
    val formattedPrice: String?,
    val priceAmountMicros: Long,
    val currencyCode: String?,
    val billingPeriod: String?
) {
    constructor(details: ProductDetails) : this(
        details.productId,
        details.productType,
        details.title,
        details.description,
        firstPhase(details)?.formattedPrice ?: details.oneTimePurchaseOfferDetails?.formattedPrice,
        firstPhase(details)?.priceAmountMicros ?: details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,
        firstPhase(details)?.priceCurrencyCode ?: details.oneTimePurchaseOfferDetails?.priceCurrencyCode,
        firstPhase(details)?.billingPeriod
    )

    private companion object {
        fun firstPhase(details: ProductDetails) =
            details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
    }
}
