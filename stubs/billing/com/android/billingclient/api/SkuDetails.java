/* Stand-in for Play Billing's SkuDetails (com.android.billingclient): a product of the stand-in's list; see BillingClient. */
package com.android.billingclient.api;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public final class SkuDetails {
    private final String[] product;

    SkuDetails(String[] product) {
        this.product = product;
    }

    public String getSku() {
        return product[0];
    }

    public String getDescription() {
        return product[2];
    }

    /** The price as the store shows it, in the device's locale. */
    public String getPrice() {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(BillingClient.CURRENCY));
        return format.format(new BigDecimal(product[3]));
    }

    public long getPriceAmountMicros() {
        return new BigDecimal(product[3]).movePointRight(6).longValueExact();
    }

    public String getPriceCurrencyCode() {
        return BillingClient.CURRENCY;
    }

    public String getSubscriptionPeriod() {
        return product[4];
    }
}
