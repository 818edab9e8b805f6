/*
 * Plain entity that PaymentUserDataDao maps onto one PAYMENT_USER_DATA row, with its full
 * constructor taking the columns in table order.
 */
package de.selvivo.android.dao.model.datasync;

/**
 * A purchase of the user, kept until the server has verified it.
 */
public class PaymentUserData {

    /**
     * Null until the row is inserted; the DAO then writes the assigned row id back here.
     */
    private Long id;
    private String productId;
    /**
     * Never null, unlike the string fields, which may all be null; the DAO leaves a null string
     * unbound, so it is stored as NULL.
     */
    private int status;
    private String token;
    private String orderId;
    private String userId;
    /**
     * Stored as 1 or 0 and read back as true for any non-zero value; rows created before this
     * column existed read as false through its default of 0.
     */
    private boolean isTrackedFailedPayment;

    public PaymentUserData() {
    }

    public PaymentUserData(Long id) {
        this.id = id;
    }

    public PaymentUserData(Long id, String productId, int status, String token, String orderId, String userId, boolean isTrackedFailedPayment) {
        this.id = id;
        this.productId = productId;
        this.status = status;
        this.token = token;
        this.orderId = orderId;
        this.userId = userId;
        this.isTrackedFailedPayment = isTrackedFailedPayment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsTrackedFailedPayment() {
        return isTrackedFailedPayment;
    }

    public void setIsTrackedFailedPayment(boolean isTrackedFailedPayment) {
        this.isTrackedFailedPayment = isTrackedFailedPayment;
    }

}
