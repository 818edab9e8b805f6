/*
 * Stores one search suggestion string in Realm, using the text itself as the primary key.
 */
package de.selvivo.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_SearchSuggestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SearchSuggestion extends RealmObject
        implements de_selvivo_android_model_SearchSuggestionRealmProxyInterface {
    /**
     * Because the text is the key, storing the same suggestion twice refers to one row; the
     * constructor sets no value, so a new instance starts with null.
     */
    @PrimaryKey
    private String suggestion;

    public String getSuggestion() {
        return realmGet$suggestion();
    }

    public SearchSuggestion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$suggestion() {
        return suggestion;
    }

    @Override
    public void realmSet$suggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setSuggestion(String suggestion) {
        realmSet$suggestion(suggestion);
    }
}
