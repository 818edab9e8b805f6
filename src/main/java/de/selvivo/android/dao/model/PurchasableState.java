/*
 * Lists four purchase states, each carrying the lowercase hyphenated string code that
 * getPurchasableStateCode returns.
 */
package de.selvivo.android.dao.model;

import java.io.Serializable;

public enum PurchasableState implements Serializable{
    PURCHASABLE("purchasable"),
    FREE_FOR_ALL("free-for-all"),
    IN_COURSE_ONLY("in-course-only"),
    FREE_FOR_LOGGED_IN("free-for-logged-in");

    private String code;

    PurchasableState(String code){
        this.code = code;
    }

    public String getPurchasableStateCode(){
        return code;
    }
}
