/*
 * Stand-in for the Zendesk support SDK (zendesk.support / com.zendesk.service), which is not served
 * here: only the types and calls the app uses. No support service stands behind it: calls that need
 * one answer through their callback with an error (or an empty result).
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
