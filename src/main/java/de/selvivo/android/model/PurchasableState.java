/*
 * Maps the backend's purchase-state strings to constants, each holding its lowercase, hyphenated
 * code.
 */
package de.selvivo.android.model;

import java.io.Serializable;

public enum PurchasableState implements Serializable {
    PURCHASABLE("purchasable"),
    FREE_FOR_ALL("free-for-all"),
    IN_COURSE_ONLY("in-course-only"),
    FREE_FOR_LOGGED_IN("free-for-logged-in");

    private String code;

    private PurchasableState(String code) {
        this.code = code;
    }

    /**
     * Case-insensitive linear match on the code, so "FREE-FOR-ALL" matches; unknown or null input
     * returns null rather than throwing.
     */
    public static PurchasableState valueFor(String id) {
        for (PurchasableState state : values()) {
            if (state.code.equalsIgnoreCase(id)) {
                return state;
            }
        }
        return null;
    }

    public String getPurchasableStateCode() {
        return code;
    }

}
