/* Stand-in for Play Billing's PurchaseHistoryRecord (com.android.billingclient): a past purchase; the stand-in holds none. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class PurchaseHistoryRecord {
    private final String purchaseToken;
    private final String productId;

    PurchaseHistoryRecord(String purchaseToken, String productId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getSkus() {
        return Collections.singletonList(productId);
    }
}
