/*
 * Immutable value object whose six fields Gson writes under the keys given in each SerializedName
 * annotation; PaymentController builds one per purchase attempt and passes its JSON as the
 * developer payload of the purchase flow.
 */
package de.selvivo.android.module.payment.controller;

import com.google.gson.annotations.SerializedName;

public class DeveloperPayload {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("packageName")
    private final String packageName;

    @SerializedName("productId")
    private final String productId;

    @SerializedName("price")
    private final String price;

    /**
     * Price in millionths of a currency unit, as read from the store's SKU details, or 0 when they
     * could not be loaded.
     */
    @SerializedName("priceAmountMicros")
    private final int priceAmountMicros;

    @SerializedName("priceCurrencyCode")
    private final String priceCurrencyCode;

    public DeveloperPayload(String userId,
                            String packageName,
                            String productId,
                            String price,
                            int priceAmountMicros,
                            String priceCurrencyCode) {
        this.userId = userId;
        this.packageName = packageName;
        this.productId = productId;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserId() {
        return userId;
    }
}
