/*
 * Stand-in for Google Play Billing's client (com.android.billingclient:billing), whose library needs the
 * Play Store app, which is not here ("Billing service unavailable on device"). Only the members the app
 * calls. It connects at once, answers product details from its own small product list (the ids the server
 * stand-in's subscription configuration names), holds no purchase, and ends every purchase flow unpaid:
 * the listener hears USER_CANCELED, as when a user leaves Play's purchase sheet without paying.
 * Answers reach the listeners on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The store's products: id, title, description, price (EUR), billing period; all are subscriptions. */
    static final String[][] PRODUCTS = {
            {"medicine_subscription_monthly", "Selvivo Med monthly", "All courses, questions and articles, billed monthly", "14.99", "P1M"},
            {"medicine_subscription_yearly", "Selvivo Med yearly", "All courses, questions and articles, billed yearly", "119.99", "P1Y"},
    };
    static final String CURRENCY = "EUR";

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface PurchaseHistoryResponseListener {
        void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult result);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult result, String purchaseToken);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are accepted; none arise here, since nothing is paid. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return enablePendingPurchases();
        }

        /**
         * Builds without a listener or enabled pending purchases; Play Billing's build throws
         * IllegalArgumentException in either case.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /**
     * The context is ignored here, while Play Billing's client binds to the Play Store's billing
     * service through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once, before the posted setup callback runs, and onBillingServiceDisconnected
        // is never called; Play Billing's client is ready only after its service connects, and it
        // reports a lost connection.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String[] product : PRODUCTS) {
            if (SkuType.SUBS.equals(params.type) && params.skus.contains(product[0])) {
                found.add(new SkuDetails(product));
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(answer(), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.products) {
            for (String[] product : PRODUCTS) {
                if (ProductType.SUBS.equals(asked.productType) && product[0].equals(asked.productId)) {
                    found.add(new ProductDetails(product));
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(answer(), found));
    }

    /** No purchase is held: the answer is an empty list. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        main.post(() -> responseListener.onQueryPurchasesResponse(answer(), new ArrayList<>()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener responseListener) {
        main.post(() -> responseListener.onPurchaseHistoryResponse(answer(), new ArrayList<>()));
    }

    /** Starts the flow for a listed product; it ends without payment (USER_CANCELED to the listener). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return answer();
        }
        for (String[] product : PRODUCTS) {
            if (product[0].equals(params.productId())) {
                // No purchase screen appears and the activity is unused; Play Billing shows its
                // purchase sheet over that activity.
                main.post(() -> listener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid: no Play Store here"), null));
                return answer();
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + params.productId());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // While connected every token gets ITEM_NOT_OWNED, since no purchase is held; Play Billing
        // answers OK for an owned purchase.
        BillingResult result = notOwned(params.purchaseToken);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = notOwned(params.purchaseToken);
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    private BillingResult answer() {
        return ready ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    private BillingResult notOwned(String purchaseToken) {
        return ready ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase " + purchaseToken)
                : answer();
    }
}
