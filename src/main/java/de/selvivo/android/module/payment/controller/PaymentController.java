/*
 * Wraps an IabHelper to run in-app purchases and subscriptions, and relays their outcomes to the
 * PaymentCommunicationService given at construction. Construction starts a background task that
 * creates the helper and begins its setup. When setup succeeds, an asynchronous inventory query
 * runs and its result goes to onPaymentPreparationFinished. buy and subscribe then look up price
 * details for one product, pack them with the user id into a JSON developer payload and launch the
 * purchase flow, whose result reaches purchaseFinishedListener. The host forwards activity results
 * through handleActivityResult and calls onDestroy to dispose the helper.
 */
package de.selvivo.android.module.payment.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.iab.IabHelper;
import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.Response;
import de.selvivo.android.iab.listener.OnConsumeFinishedListener;
import de.selvivo.android.iab.listener.OnConsumeMultiFinishedListener;
import de.selvivo.android.iab.listener.OnIabPurchaseFinishedListener;
import de.selvivo.android.iab.listener.OnIabSetupFinishedListener;
import de.selvivo.android.iab.listener.QueryInventoryFinishedListener;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.ItemType;
import de.selvivo.android.iab.model.Purchase;
import de.selvivo.android.iab.model.SkuDetails;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.payment.service.PaymentCommunicationService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PaymentController {

    private static final String LOG_TAG = PaymentController.class.getSimpleName();

    /**
     * Receives the prepared inventory and every purchase result; it is set only in the
     * constructor.
     */
    private PaymentCommunicationService<SkuDetails> paymentCommunicationService;
    /**
     * Latest inventory seen, overwritten both by the setup-time query and by each buy or subscribe
     * lookup.
     */
    private Inventory inventoryPurchases;
    /**
     * Details of the product last requested by buy or subscribe; purchaseFinishedListener hands it
     * to the service together with the result.
     */
    private SkuDetails requestedProductSkuDetails;

    /**
     * Null until the background task has created the helper, and null again after onDestroy;
     * handleActivityResult checks for this, while getPaymentHelperInstance returns it unchanged.
     */
    private IabHelper paymentHelper;

    public PaymentController(PaymentCommunicationService<SkuDetails> paymentCommunicationService) {
        this.paymentCommunicationService = paymentCommunicationService;

        // Helper creation only starts here, so paymentHelper can still be null right after the
        // constructor returns.
        init();
    }

    private void init() {
        try {
            // The helper is built in doInBackground because getHelper throws when run on the main
            // thread.
            AsyncTask<Void, Void, IabHelper> asyncTask = new AsyncTask<Void, Void, IabHelper>() {
                @Override
                protected IabHelper doInBackground(Void... params) {
                    return getHelper();
                }

                @Override
                protected void onPostExecute(IabHelper iabHelper) {
                    // Runs on the main thread; getHelper has already stored the same instance from
                    // the worker thread, so this only assigns it again.
                    paymentHelper = iabHelper;
                    super.onPostExecute(iabHelper);
                }
            };
            asyncTask.execute();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not retrieve the IN APP Billing helper.");
        }
    }

    public IabHelper getPaymentHelperInstance() {
        return paymentHelper;
    }

    private IabHelper getHelper() {
        // init reaches this only from doInBackground, so the check passes there; a call from the
        // UI thread throws.
        if (Looper.getMainLooper().getThread() == Thread.currentThread())
            throw new RuntimeException("Cannot call iab helper on main thread");

        // The helper is created and set up only once; later calls return the existing instance.
        if (paymentHelper == null) {
            try {
                paymentHelper = new IabHelper(SelvivoApplication.getInstance(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");
                paymentHelper.enableDebugLogging(false);
                paymentHelper.startSetup(new OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        // Setup results are ignored when setup failed or when onDestroy cleared
                        // the helper before setup finished.
                        if (result.isFailure() || paymentHelper == null) return;
                        Log.d(LOG_TAG, "Setup successful. Querying inventory.");
                        try {
                            // Asks for owned items without extra details and without id lists; the
                            // answer arrives in inventoryListener.
                            paymentHelper.queryInventoryAsync(false, null, null, inventoryListener);
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Can not query Inventory async", e);
                        }
                    }
                });
            } catch (Exception | NoClassDefFoundError e) {
                Log.e(LOG_TAG, "Can not initialize the payment helper", e);
            }
        }
        return paymentHelper;
    }

    /**
     * Listener that's called when multiple purchases have been consumed. The results are ignored.
     */
    public OnConsumeMultiFinishedListener consumeMultiFinishedListener = new OnConsumeMultiFinishedListener() {

        @Override
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        }

    };

    /**
     * Listener that logs the outcome of a single consumption.
     */
    public OnConsumeFinishedListener mConsumeFinishedListener = new OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(LOG_TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
        }
    };

    /**
     * Listener that's called when we finish querying the items and subscriptions we own
     */
    private QueryInventoryFinishedListener inventoryListener = new QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(LOG_TAG, "onQueryInventoryFinished");
            // The inventory is stored before the failure check, so even a failed query replaces
            // the previous one.
            inventoryPurchases = inventory;

            if (result.isFailure()) {
                Log.e(LOG_TAG, "Failed to query inventory: " + result);
                return;
            }

            // Only a successful query notifies the service; a failed one is just logged.
            paymentCommunicationService.onPaymentPreparationFinished(inventory);
        }
    };

    /**
     * Listener that's called when we finish a purchase
     */
    public final OnIabPurchaseFinishedListener purchaseFinishedListener = new OnIabPurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // The SKU details come from the latest buy or subscribe call and are null when that
            // lookup found nothing.
            paymentCommunicationService.onPurchaseFinishedListener(result, purchase, requestedProductSkuDetails);
        }
    };

    /**
     * The Course and Lecture overloads only pick out the product id; the String overload does all
     * the work.
     */
    public void buy(Activity setupActivity, Course course, int requestCode) throws CannotProcessPaymentException {
        buy(setupActivity, course.getProductId(), requestCode);
    }

    public void buy(Activity setupActivity, Lecture lecture, int requestCode) throws CannotProcessPaymentException {
        buy(setupActivity, lecture.getProductId(), requestCode);
    }

    /**
     * Launch the payment flow by setting up the puchase flow parameters and trigger it
     *
     * @param setupActivity Activity that triggers this action;
     * @param productId     String The productID of the product we want to buy;
     * @param requestCode   int request code for the purchase;
     * @throws CannotProcessPaymentException when something goes wrong with the payment helper;
     */
    public void buy(Activity setupActivity, String productId, int requestCode) throws CannotProcessPaymentException {
        // Ids are lowercased before the lookup, the payload and the purchase, so "Course_A" is
        // handled as "course_a".
        productId = productId.toLowerCase();
        // Expects a logged-in user, whose id goes into the payload.
        User user = SelvivoApplication.getInstance().getLoggedInUser();

        // Payload defaults when the details lookup fails or the product is unknown: 0 micros and
        // an empty currency code.
        int priceAmountMicros = 0;
        String priceCurrencyCode = "";
        try {
            List<String> consumablesIds = new ArrayList<>();
            consumablesIds.add(productId);
            // Requests details for just this id, passed as the in-app list with no subscription
            // list.
            inventoryPurchases = paymentHelper.queryInventory(true, consumablesIds, null);
            requestedProductSkuDetails = inventoryPurchases.getSkuDetails(productId);

            if (requestedProductSkuDetails != null) {
                JSONObject skuDetailJSON = new JSONObject(requestedProductSkuDetails.getJson());
                // The micros value is the price times one million, e.g. "4990000" for 4.99. Values
                // above Integer.MAX_VALUE, about 2147 currency units, make parseInt throw, so the
                // currency code stays empty while the formatted price below is still filled.
                priceAmountMicros = Integer.parseInt(skuDetailJSON.get("price_amount_micros").toString());
                priceCurrencyCode = skuDetailJSON.get("price_currency_code").toString();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not retrieve the developer payload.", e);
        }
        String price = requestedProductSkuDetails != null ? requestedProductSkuDetails.getPrice() : "";

        // Gson writes this with DeveloperPayload's keys, e.g.
        // {"userId":"u1","packageName":"de.selvivo.android.SelvivoMed","productId":"course_a","price":"","priceAmountMicros":0,"priceCurrencyCode":""}
        // when no details were found.
        DeveloperPayload developerPayload = new DeveloperPayload(user.getUId(),
                "de.selvivo.android.SelvivoMed", productId, price, priceAmountMicros, priceCurrencyCode);
        String payload = new Gson().toJson(developerPayload);

        try {
            paymentHelper.launchPurchaseFlow(setupActivity, productId, ItemType.INAPP, requestCode, purchaseFinishedListener, payload);
        } catch (IllegalStateException e) {
            Log.d(LOG_TAG, "", e);
            throw new CannotProcessPaymentException(new IabResult(Response.BILLING_UNAVAILABLE));
        }
    }

    /**
     * Same steps as the String buy, but the id is looked up as a subscription and the flow is
     * launched as SUBS.
     */
    public void subscribe(Activity setupActivity, String productId, int requestCode) throws CannotProcessPaymentException {
        productId = productId.toLowerCase();
        User user = SelvivoApplication.getInstance().getLoggedInUser();

        int priceAmountMicros = 0;
        String priceCurrencyCode = "";
        try {
            List<String> subscriptionIds = new ArrayList<>();
            subscriptionIds.add(productId);
            // Here the id goes in the subscription list, with no in-app list.
            inventoryPurchases = paymentHelper.queryInventory(true, null, subscriptionIds);
            requestedProductSkuDetails = inventoryPurchases.getSkuDetails(productId);

            if (requestedProductSkuDetails != null) {
                JSONObject skuDetailJSON = new JSONObject(requestedProductSkuDetails.getJson());
                priceAmountMicros = Integer.parseInt(skuDetailJSON.get("price_amount_micros").toString());
                priceCurrencyCode = skuDetailJSON.get("price_currency_code").toString();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not retrieve the developer payload.", e);
        }
        String price = requestedProductSkuDetails != null ? requestedProductSkuDetails.getPrice() : "";

        DeveloperPayload developerPayload = new DeveloperPayload(user.getUId(),
                "de.selvivo.android.SelvivoMed", productId, price, priceAmountMicros, priceCurrencyCode);
        String payload = new Gson().toJson(developerPayload);

        try {
            paymentHelper.launchPurchaseFlow(setupActivity, productId, ItemType.SUBS, requestCode, purchaseFinishedListener, payload);
        } catch (IllegalStateException e) {
            Log.d(LOG_TAG, "", e);
            throw new CannotProcessPaymentException(new IabResult(Response.BILLING_UNAVAILABLE));
        }
    }

    /**
     * Converts any payment error to something readable by the user using string resources.
     *
     * @param result IabResult representing the error
     * @return String containing human readable error message
     */
    public String convertErrorToHumanReadable(Context context, IabResult result) {
        // A null result gets the generic error-dialog title.
        if (result == null) {
            return context.getString(R.string.title_error_dialog);
        }

        Response response = result.getResponse();
        Log.d(LOG_TAG, "Result: " + result);

        // USER_CANCELED, DEVELOPER_ERROR, any unlisted response and a null response all end in the
        // final return null, so the caller gets no message for them.
        if (response != null) {
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            switch (response) {
                case BILLING_UNAVAILABLE:
                    return context.getString(R.string.payment_billing_unavailable);
                case ITEM_ALREADY_OWNED:
                    return context.getString(R.string.payment_item_already_owned);
                case ITEM_NOT_OWNED:
                    String unrecoverableItemNotOwnedMessage = context.getString(R.string.payment_item_not_owned);
                    // ITEM_NOT_OWNED is both recorded as an exception and written to the
                    // Crashlytics log with the same message.
                    instance.recordException(new CannotProcessPaymentException(result));
                    instance.log(new CannotProcessPaymentException(result).getMessage());
                    return unrecoverableItemNotOwnedMessage;
                case ITEM_UNAVAILABLE:
                    return context.getString(R.string.payment_item_unavailable);
                case USER_CANCELED:
                    Log.d(LOG_TAG, "User cancelled: " + result);
                    break;
                case DEVELOPER_ERROR:
                    Log.d(LOG_TAG, "Result. Dev error:  " + result);
                    instance.recordException(new CannotProcessPaymentException(result));
                    break;
                case ERROR:
                    String paymentError = context.getString(R.string.title_error_dialog);
                    instance.recordException(new CannotProcessPaymentException(result));
                    return paymentError;
                case IABHELPER_UNKNOWN_ERROR:
                    String unrecoverableError = context.getString(R.string.title_error_dialog);
                    instance.recordException(new CannotProcessPaymentException(result));
                    return unrecoverableError;
                default:
                    break;

            }
        }
        return null;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false when the helper is not ready or has been disposed, and otherwise returns
        // whatever the helper reports for this request code.
        return paymentHelper != null && paymentHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * After this, handleActivityResult returns false and getPaymentHelperInstance returns null.
     */
    public void onDestroy() {
        Log.d(LOG_TAG, "Destroying Payment helper.");

        try {
            if (paymentHelper != null) {
                paymentHelper.dispose();
                paymentHelper = null;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Can not dispose the payment helper.", e);
        }
    }

    /**
     * Carries the IabResult that made a payment impossible; the String constructor leaves
     * getResult null.
     */
    public static final class CannotProcessPaymentException extends Exception {

        private static final long serialVersionUID = -5760373399068936730L;

        private IabResult result;

        public CannotProcessPaymentException(IabResult result) {
            // The exception message is taken from the result, so result must not be null here.
            super(result.getMessage());
            this.result = result;
        }

        public CannotProcessPaymentException(String detailMessage) {
            super(detailMessage);
        }

        public IabResult getResult() {
            return result;
        }


    }

}
