/*
 * Stand-in for the Zendesk support SDK (zendesk.support / com.zendesk.service), which is not served
 * here: only the types and calls the app uses. No support desk stands behind it: the request
 * provider keeps the tickets it creates in memory and answers with them; no help center is set up.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
