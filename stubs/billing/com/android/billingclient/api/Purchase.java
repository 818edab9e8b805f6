/*
 * Stand-in for Play Billing's Purchase (com.android.billingclient): one bought product. The stand-in's
 * client holds none (nothing is paid here); see BillingClient.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        /**
         * Only PURCHASED exists here; Play Billing also defines PENDING and UNSPECIFIED_STATE.
         */
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    public static final class AccountIdentifiers {
        private final String obfuscatedAccountId;

        AccountIdentifiers(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
        }

        public String getObfuscatedAccountId() {
            return obfuscatedAccountId;
        }
    }

    private final String orderId;
    private final String purchaseToken;
    private final String productId;
    private final String packageName;
    private final AccountIdentifiers accountIdentifiers;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String orderId, String purchaseToken, String productId, String packageName, String accountId,
             int purchaseState, boolean acknowledged) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.packageName = packageName;
        // The wrapper is made even for a null id; Play Billing's getAccountIdentifiers returns
        // null when no account id is set.
        this.accountIdentifiers = new AccountIdentifiers(accountId);
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public List<String> getSkus() {
        return getProducts();
    }

    public String getPackageName() {
        return packageName;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
