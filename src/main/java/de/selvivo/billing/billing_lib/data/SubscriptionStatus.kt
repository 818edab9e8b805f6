/*
 * Holds the display data of one SkuDetails entry, copying its price, currency, period, id and
 * description. It also derives a formatted monthly price from the micro-unit amount.
 */
package de.selvivo.billing.billing_lib.data

import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency

class SubscriptionStatus {

    var description: String = ""
    var currencyCode: String? = null
    var originalPriceAmountMicros: Long = 0
    var price: Double = 0.0
        private set
    var subscriptionPeriod: String? = null
    var productId: String? = null
    var formatedPrice: String? = null

    private constructor()

    constructor(skuDetails: SkuDetails) {

        this.description = ""
        this.currencyCode = skuDetails.priceCurrencyCode
        this.originalPriceAmountMicros = skuDetails.priceAmountMicros
        // Converts micros to currency units, so 35940000 becomes 35.94.
        this.price = skuDetails.priceAmountMicros.toDouble() / 1000000
        this.subscriptionPeriod = skuDetails.subscriptionPeriod
        this.productId = skuDetails.sku
        this.description = skuDetails.description
        this.formatedPrice = skuDetails.price
    }


    /**
     * Returns null for a blank or unrecognised period. For example, 35940000 micros with P3M gives
     * 11.98, formatted with at most two decimals in the default locale and prefixed by the
     * currency symbol and a space.
     */
    val pricePerMonth: String? get() {

        if (subscriptionPeriod.isNullOrBlank())
            return null

        // Micro units divided by one million times the number of months in the period
        val pricePerMonth: Float
        when (subscriptionPeriod) {
            "P6M" -> pricePerMonth = originalPriceAmountMicros / 6000000F
            "P3M" -> pricePerMonth = originalPriceAmountMicros / 3000000F
            "P1M" -> pricePerMonth = originalPriceAmountMicros / 1000000F
            "P1Y" -> pricePerMonth = originalPriceAmountMicros / 12000000F
            else -> return null
        }

        val nf: NumberFormat = NumberFormat.getNumberInstance()
        nf.setMaximumFractionDigits(2)

        // A null or unknown currency code makes getInstance throw, so the symbol falls back to
        // USD.
        val currency: Currency = try {
            Currency.getInstance(currencyCode)
        } catch (exception: Exception) {
            Currency.getInstance("USD")
        }

        return (currency.symbol + " " + nf.format(pricePerMonth))

    }

}
