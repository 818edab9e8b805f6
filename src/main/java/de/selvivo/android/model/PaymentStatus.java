/*
 * Payment states, each paired with a fixed integer code, which is the form PaymentUserData stores
 * them in.
 */
package de.selvivo.android.model;

public enum PaymentStatus {
    PENDING(0),
    FAILED(1),
    USER_CANCELED(2),
    SUCCESSFUL(3),
    SERVER_VERIFICATION(4),
    ITEM_ALREADY_OWNED(5);

    private int code;

    PaymentStatus(int code) {
        this.code = code;
    }

    public int getPaymentStatus() {
        return code;
    }

    /**
     * Linear scan over the values; an unknown code such as 7 yields null.
     */
    public static PaymentStatus valueFor(int status){
        for (PaymentStatus type : PaymentStatus.values()){
            if (type.code == status){
                return type;
            }
        }
        return null;
    }
}
