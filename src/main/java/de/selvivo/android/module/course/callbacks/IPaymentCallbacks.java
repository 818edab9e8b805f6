package de.selvivo.android.module.course.callbacks;

/** What a payment screen does once a purchase went through (PaymentUtils calls it in this order). */
public interface IPaymentCallbacks {
    void showSuccessfulPaymentNotification();

    void trackSuccessfulPayment(int orderId, String sku, String title, String price, String currencyCode);

    void updateViewAfterSuccessfulPayment();
}
