/*
 * Stand-in for Play Billing's ProductDetails (com.android.billingclient): a subscription of the stand-in's
 * list with one offer of one pricing phase; see BillingClient.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String[] row;
    private final SkuDetails product;

    ProductDetails(String[] row) {
        this.row = row;
        this.product = new SkuDetails(row);
    }

    public String getProductId() {
        return product.getSku();
    }

    public String getProductType() {
        return BillingClient.ProductType.SUBS;
    }

    public String getTitle() {
        return row[1];
    }

    public String getDescription() {
        return product.getDescription();
    }

    /** Only one-time products have these; the stand-in's products are all subscriptions. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return Collections.singletonList(new SubscriptionOfferDetails());
    }

    public final class SubscriptionOfferDetails {
        public String getOfferToken() {
            // The token is made from the product id here; Play Billing's offer tokens are opaque
            // strings from the store.
            return getProductId() + ":base";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public final class PricingPhase {
        public String getFormattedPrice() {
            return product.getPrice();
        }

        public long getPriceAmountMicros() {
            return product.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return product.getPriceCurrencyCode();
        }

        public String getBillingPeriod() {
            return product.getSubscriptionPeriod();
        }
    }

    /** The price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
        private final SkuDetails product;

        private OneTimePurchaseOfferDetails(SkuDetails product) {
            this.product = product;
        }

        public String getFormattedPrice() {
            return product.getPrice();
        }

        public long getPriceAmountMicros() {
            return product.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return product.getPriceCurrencyCode();
        }
    }
}
