/*
 * Verifies a finished purchase against the backend and handles the outcome for the user.
 * savePaymentDataForProduct stores a PENDING PaymentUserData record in Realm. One of the
 * verifyPurchaseWith methods then sets the callback target, resets the retry counter and calls
 * verifyPurchase, which posts the payment parameters through PaymentVerificationService. A
 * non-negative status marks the stored record SUCCESSFUL and drives the success callbacks.
 * Anything else opens a failure dialog chosen by the failed status code kept in preferences; that
 * dialog may retry, log the user out, or report the failure through the Zendesk ticket built by
 * trackFailedPurchase.
 */
package de.selvivo.android.module.payment.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.PaymentStatus;
import de.selvivo.android.model.PaymentUserData;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.callbacks.IPaymentCallbacks;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.ZendeskHelper;

import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import zendesk.support.Request;

public class PaymentUtils {

    private static final String LOG_TAG = PaymentUtils.class.getSimpleName();
    private final String MESSAGE_DIGEST_ALGORITHM = "MD5";
    /**
     * Set by verifyPurchaseWithContext or verifyPurchaseWithFragmentContext and read when a
     * verification answer arrives, so verifyPurchase relies on one of them having run first.
     * Because the field is shared, the latest caller receives every pending answer.
     */
    private IPaymentCallbacks paymentListener;

    /**
     * Filled by the application component in the constructor; used to open the support view and to
     * log out.
     */
    @Inject
    @Named("medicine")
    ModuleMediator moduleMediator;

    @Inject
    AppSharedPreferences preferences;


    public PaymentUtils() {
        // Every instance is injected here, including the extra one that verifyPurchase creates.
        SelvivoApplication application = (SelvivoApplication) SelvivoApplication.getInstance().getApplicationContext();
        application.component().inject(this);

    }

    /**
     * Create the parameter:value map to be sent with the POST request to the backend for the server purchase validation.
     *
     * @param paymentUserData PaymentUserData object
     * @return the map with parameters to be sent with the request
     */
    public Map<String, Object> getPaymentPostParameters(PaymentUserData paymentUserData) {
        // Only user id, order id, product id and token are sent; price, currency and payload are
        // not part of the request.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", paymentUserData.getUserId());
        params.put("orderId", paymentUserData.getOrderId());
        params.put("productId", paymentUserData.getProductId());
        params.put("token", paymentUserData.getToken());
        return params;
    }

    /**
     * Based on inputs, it creates the checksum (MD5, hex encoded) to be compared with the backend value
     *
     * @param orderId   String order id
     * @param productId String product id
     * @return String MD5, hex encoded checksum
     * @throws UnsupportedEncodingException if the input can not be encoded as UTF-8
     */
    public String generateSecurityToken(String orderId, String productId) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The digest input joins the two ids with a dot, e.g. "123.course_a"; a null id is
        // formatted as "null".
        String tokenInput = String.format(Locale.US, "%s.%s", orderId, productId);
        MessageDigest md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);
        byte[] buffer = md.digest(tokenInput.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(buffer.length * 2);
        for (byte b : buffer) {
            // Masking with 0xff keeps each byte non-negative, so %02x prints exactly two hex
            // digits; byte -1 becomes 255 and prints "ff". MD5's 16 bytes therefore give a
            // 32-character token.
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        String token = sb.toString();

        String tokenMessage = String.format(Locale.US, "Payment security token: %s MD5: %s", tokenInput, token);

        FirebaseCrashlytics.getInstance().log(tokenMessage);
        return token;
    }

    /**
     * The context must implement IPaymentCallbacks, otherwise the cast below throws
     * ClassCastException.
     */
    public void verifyPurchaseWithContext(Context context,
                                          final PaymentUserData paymentUserData,
                                          String paymentProviderPrice,
                                          String productId,
                                          String currencyCode,
                                          String developerPayload) {
        //to handle UI actions due to successful server validation or no server
        paymentListener = (IPaymentCallbacks) context;
        // The reset gives each new verification the full three retries in the failure dialog.
        preferences.setFailedPaymentRetryCount(0);
        verifyPurchase(context, paymentUserData, paymentProviderPrice, productId, currencyCode, developerPayload);
    }

    public void verifyPurchaseWithFragmentContext(BaseAppFragment fragment,
                                                  final PaymentUserData paymentUserData,
                                                  String paymentProviderPrice,
                                                  String productId,
                                                  String currencyCode,
                                                  String developerPayload) {
        //to handle UI actions due to successful server validation or no server
        paymentListener = (IPaymentCallbacks) fragment;
        preferences.setFailedPaymentRetryCount(0);
        // The fragment's activity becomes the dialog context; a detached fragment yields null, and
        // the failure dialog then returns without showing anything.
        verifyPurchase(fragment.getActivity(), paymentUserData, paymentProviderPrice, productId, currencyCode, developerPayload);
    }

    /**
     * Make a request to the Selvivo backend with all the parameters necessary for server purchase validation
     */
    public void verifyPurchase(final Context context,
                               final PaymentUserData paymentUserData,
                               String paymentProviderPrice,
                               final String productId,
                               String currencyCode,
                               String developerPayload) {
        // A second instance is created only to build the POST map, which uses no instance state.
        PaymentUtils paymentUtils = new PaymentUtils();
        Map<String, Object> paymentPostParameters = paymentUtils.getPaymentPostParameters(paymentUserData);

        // The callback receives the verification status code: null or negative means failure,
        // while 0 or any positive value means success.
        PaymentVerificationService<Integer> paymentVerificationService = new PaymentVerificationService<>(statusCode -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Results are applied to the stored record for this product, found by its
                // lowercased id, not to the paymentUserData passed in; the retry dialogs depend on
                // this because they pass an empty PaymentUserData.
                final PaymentUserData paymentUserData1 = realm.where(PaymentUserData.class).equalTo("productId", productId.toLowerCase()).findFirst();
                Log.d("http", "Verify purchase for productId:" + productId + "-" + paymentUserData1);

                if (statusCode != null && statusCode >= 0) {

                    paymentListener.showSuccessfulPaymentNotification();
                    paymentListener.trackSuccessfulPayment(statusCode, paymentProviderPrice, productId, currencyCode, developerPayload);
                    //tell what needs to be refresh to show the item as bought
                    paymentListener.updateViewAfterSuccessfulPayment();


                    // The status change runs in a write transaction on the same Realm that found
                    // the record; try-with-resources closes that Realm after the callback.
                    realm.executeTransaction(realm1 -> updatePaymentStatusTo(context, paymentUserData1, PaymentStatus.SUCCESSFUL));
                } else {
                    showServerPurchaseVerificationFailedMessage(context,
                            paymentUserData1,
                            paymentProviderPrice,
                            productId,
                            currencyCode,
                            developerPayload);
                }


            }
        }, context);
        // Starts the request; the callback above runs when the answer arrives.
        paymentVerificationService.execute(paymentPostParameters);
    }

    /**
     * In case that the purchase verification on the server has failed show corresponding dialog error message.
     * Also provide options in the dialog for the user to recall the server validation or to finish validation and purchase.
     */
    public void showServerPurchaseVerificationFailedMessage(final Context context,
                                                            final PaymentUserData paymentUserData,
                                                            final String paymentProviderPrice,
                                                            final String productId,
                                                            final String currencyCode,
                                                            final String developerPayload) {
        // Dialogs need a running Activity, so any other context, or an activity that is finishing,
        // gets no message at all.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;

        if (TextUtils.equals("de.selvivo.android.SelvivoMed", "de.selvivo.android")) {
            String content = String.format(Locale.US, context.getString(R.string.dialog_bought_content_backend_failed), paymentProviderPrice, currencyCode);
            String title = context.getString(R.string.dialog_title_bought_content_backend_failed);
            new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.button_bought_content_backend_recall, (dialog, which) -> verifyPurchase(context,
                            paymentUserData,
                            paymentProviderPrice,
                            productId,
                            currencyCode,
                            developerPayload))
                    .setNegativeButton(R.string.button_close, (dialog, which) -> {
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            // The status is read from preferences, not passed in, so it is whatever code was last
            // stored there.
            int responseStatusCode = preferences.getFailedPaymentStatusCode();
            // Label order is not match order: default sits above the 401 and 999 cases, yet it
            // takes only unmatched codes and the fall-through from exhausted 500 or 504 retries.
            switch (responseStatusCode) {
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                case HttpURLConnection.HTTP_INTERNAL_ERROR:

                    // retryCount is read once, when the dialog is built; the click later stores
                    // retryCount + 1.
                    int retryCount = preferences.getFailedPaymentRetryCount();

                    // A ticket is opened only on the first failure of a verification, not on each
                    // retry.
                    if (retryCount == 0) {
                        trackFailedPurchase(context, paymentUserData);
                    }

                    // Traced: counts 0, 1 and 2 show the retry dialog, and a click raises the
                    // count to 1, 2 and 3; at 3 the break is skipped and control falls into
                    // default.
                    if (retryCount < 3) {
                        String title = context.getString(R.string.dialog_title_subcription_fail_recoverable);
                        String content = context.getString(R.string.dialog_content_subcription_fail_recoverable);

                        new AlertDialog.Builder(context).setTitle(title)
                                .setMessage(content)
                                .setCancelable(false)
                                .setPositiveButton(R.string.retry, (dialog, which) -> {
                                    // The next verification starts five seconds after the click.
                                    // It gets an empty PaymentUserData, so its POST parameters
                                    // come from an empty object while its callback still uses the
                                    // stored record.
                                    new Handler().postDelayed(() -> {
                                        verifyPurchase(context,
                                                new PaymentUserData(),
                                                paymentProviderPrice,
                                                productId,
                                                currencyCode,
                                                developerPayload);
                                    }, 5 * 1000L);
                                    // The count is raised at click time, before the delayed
                                    // verification runs.
                                    preferences.setFailedPaymentRetryCount(retryCount + 1);
                                })
                                .show();
                        break;
                    }
                    // retries exhausted: handled as a non-recoverable failure

                default:

                    // When reached by fall-through from exhausted retries, this opens a second
                    // ticket after the one from the first failure.
                    trackFailedPurchase(context, paymentUserData);

                    String title = context.getString(R.string.dialog_title_subcription_fail_nonrecoverable);
                    String content = context.getString(R.string.dialog_content_subcription_fail_nonrecoverable);
                    new AlertDialog.Builder(context).setTitle(title)
                            .setMessage(content)
                            .setPositiveButton(R.string.action_contact_support, (dialog, which) -> {
                                // Contact support opens the mediator's feedback view under the
                                // "report_bug_view" key.
                                moduleMediator.showFeedbackView(context, "report_bug_view");
                            })
                            .setNegativeButton(R.string.button_close, (dialog, which) -> dialog.dismiss())
                            .setCancelable(false)
                            .show();
                    break;

                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    // A 401 tracks the failure and logs the user out without showing any dialog.
                    trackFailedPurchase(context, paymentUserData);
                    moduleMediator.logout(true);
                    break;

                case 999:
                    // This branch shows the no-connection toast and dialog; its retry neither
                    // raises the counter nor opens a ticket.
                    Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();

                    String noConnectionTitle = context.getString(R.string.dialog_title_subcription_fail_recoverable);
                    String noConnectionText = context.getString(R.string.dialog_content_subcription_fail_no_connection);

                    new AlertDialog.Builder(context).setTitle(noConnectionTitle)
                            .setMessage(noConnectionText)
                            .setNegativeButton(R.string.button_close, (dialog, which) -> dialog.dismiss())
                            .setCancelable(false)
                            .setPositiveButton(R.string.retry, (dialog, which) -> new Handler().postDelayed(() ->
                                    verifyPurchase(context, new PaymentUserData(), paymentProviderPrice, productId, currencyCode, developerPayload), 5 * 1000L)
                            )
                            .show();
                    break;
            }
        }
    }


    /**
     * Update the Purchase object status.
     *
     * @param paymentUserData PaymentUserData object
     * @param status          PaymentStatus object
     */
    public void updatePaymentStatusTo(final Context context,
                                      final PaymentUserData paymentUserData,
                                      final PaymentStatus status) {
        // verifyPurchase calls this inside executeTransaction on the Realm that owns the record.
        paymentUserData.saveStatus(status);
    }

    /**
     * Given the product ID, and the user object last payment data will be set.
     *
     * @param productId String
     */
    public void savePaymentDataForProduct(final User user, String productId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The previous record is found by a suffix match on productId, using the id as given,
            // not lowercased.
            final PaymentUserData paymentUserData = realm.where(PaymentUserData.class).endsWith("productId", productId).findFirst();
            realm.executeTransaction(realm1 -> {
                // The old record is deleted in its own transaction, and the new one is written in
                // a second transaction.
                if (paymentUserData != null) paymentUserData.deleteFromRealm();
            });
            final PaymentUserData paymentData = new PaymentUserData();
            // A missing user leaves the user id empty.
            paymentData.setUserId(user != null ? user.getUId() : "");
            paymentData.setProductId(productId.toLowerCase());
            paymentData.saveStatus(PaymentStatus.PENDING);
            // This stores the new PENDING record, which verifyPurchase later finds by its
            // lowercased id.
            realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(paymentData));
        }
    }

    /**
     * Create the error text message to send to the zendesk dev support.
     *
     * @param paymentUserData PaymentUserData object
     * @return String error message
     */
    public String trackFailedPurchase(Context context,
                                      PaymentUserData paymentUserData) {
        int responseStatusCode = preferences.getFailedPaymentStatusCode();
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        // Expects a logged-in user, since both its id and its username are read.
        User loggedInUser = SelvivoApplication.getInstance().getLoggedInUser();
        String userId = loggedInUser.getUId();
        String requester = loggedInUser.getUsername();
        // The date uses the device's locale date format, with no time of day.
        String timeCode = DateFormat.getDateFormat(context).format(new Date(System.currentTimeMillis()));
        // A null record puts "no data" in the subscription plan line.
        String productId = paymentUserData != null ? paymentUserData.getProductId() : "no data";

        String message = String.format("Device: %s\nApp version: %s\nuser ID: %s\ntime code: %s\nerror code: %d\nrequester:%s\nsubscription plan: %s",
                deviceModel,
                "de.selvivo.android.SelvivoMed version: 8.0",
                userId,
                timeCode,
                responseStatusCode,
                requester,
                productId);

        Log.d("Failed payment message", message);

        // A 403 status skips the ticket; the message is still built and returned.
        if (responseStatusCode != HttpURLConnection.HTTP_FORBIDDEN) {
            // Both ticket callbacks are empty, so a failed ticket is neither retried nor reported.
            ZendeskHelper.getInstance()
                    .createZendeskTicket("Selvivo Support: Access Granting Failure",
                            message,
                            new ZendeskCallback<Request>() {
                                @Override
                                public void onSuccess(Request request) {
                                    // Don't handle results.
                                }

                                @Override
                                public void onError(ErrorResponse errorResponse) {
                                    //Don't handle errors.
                                }
                            }, "android-access-granting-failure", "no-tsat");
        }

        // The order id is added only to the returned text, never to the ticket message.
        String finalMessage = message + "\norderId: ";
        finalMessage += paymentUserData != null ? paymentUserData.getOrderId() : "no order id";
        return finalMessage;
    }

}
