/*
 * Sends support requests through the Zendesk Support request provider, from a lazily created
 * singleton with no state of its own. Every path ends in createZendeskTicket, which fills the
 * subject, description and tags and hands the callback to the provider. The failed-purchase path
 * supplies its own callback, which only logs the outcome.
 */
package de.selvivo.android.utils;

import android.os.Build;
import android.util.Log;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Arrays;
import java.util.Locale;

import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Creates support tickets through the Zendesk request provider.
 */
public final class ZendeskHelper {

    private static final String LOG_TAG = ZendeskHelper.class.getSimpleName();
    private static ZendeskHelper instance;

    private ZendeskHelper() {
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ZendeskHelper getInstance() {
        if (instance == null) {
            instance = new ZendeskHelper();
        }
        return instance;
    }

    public void createZendeskTicket(String subject, String description, ZendeskCallback<Request> callback,
                                    String... tags) {
        CreateRequest request = new CreateRequest();
        request.setSubject(subject);
        request.setDescription(description);
        // The varargs array becomes the tag list; a call with no tags sends an empty list.
        request.setTags(Arrays.asList(tags));
        // The request is sent asynchronously, and its outcome arrives only through the callback.
        Support.INSTANCE.provider().requestProvider().createRequest(request, callback);
    }

    /** A ticket with one tag, e.g. a reported mistake in a video or quiz. */
    public void sendRequest(String subject, String description, ZendeskCallback<Request> callback, String tag) {
        createZendeskTicket(subject, description, callback, tag);
    }

    /** Reports a purchase the server did not grant, so support can grant the access by hand. */
    public void createTicketForFailedPurchase(String orderId, String productId, int errorCode) {
        // Locale.US fixes the number format whatever the device language. A null order id is
        // written as "no order id", and a null product id prints as "null" through %s.
        String message = String.format(Locale.US, "Device: %s %s\norderId: %s\nsubscription plan: %s\nerror code: %d",
                Build.MANUFACTURER, Build.MODEL, orderId != null ? orderId : "no order id", productId, errorCode);
        createZendeskTicket("Selvivo Support: Access Granting Failure", message, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(Request result) {
                Log.d(LOG_TAG, "failed purchase ticket created");
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the reason is logged; the failure is neither retried nor passed on to any
                // caller.
                Log.w(LOG_TAG, "failed purchase ticket not created: " + errorResponse.getReason());
            }
        }, "android-access-granting-failure", "no-tsat");
    }
}
