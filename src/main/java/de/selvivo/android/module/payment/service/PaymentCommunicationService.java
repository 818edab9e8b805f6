/*
 * Callback contract for billing: it receives a finished purchase with its result and a
 * caller-typed callback, or a prepared inventory.
 */
package de.selvivo.android.module.payment.service;

import de.selvivo.android.iab.IabResult;
import de.selvivo.android.iab.model.Inventory;
import de.selvivo.android.iab.model.Purchase;

public interface PaymentCommunicationService<TResult> {

    void onPurchaseFinishedListener(final IabResult result, final Purchase info, TResult callback);
    void onPaymentPreparationFinished(Inventory inventory);
}
