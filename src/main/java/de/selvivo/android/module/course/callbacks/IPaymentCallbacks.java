package de.selvivo.android.module.course.callbacks;

/**
 * What a pay wall screen does once the server has verified a purchase (PaymentUtils calls it).
 */
public interface IPaymentCallbacks {

    void showSuccessfulPaymentNotification();

    void trackSuccessfulPayment(int transactionId, String productId, String productName, String value, String currencyCode);

    void updateViewAfterSuccessfulPayment();
}
