/*
 * Stores a count and a float value that Gson reads from JSON, as a Realm object keyed by a random
 * UUID string generated locally.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_RatingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Rating extends RealmObject implements de_selvivo_android_model_RatingRealmProxyInterface {
    @PrimaryKey
    private String id;

    @SerializedName("count")
    private int count;

    @SerializedName("value")
    private float value;

    public int getCount() {
        return realmGet$count();
    }

    public float getValue() {
        return realmGet$value();
    }

    /**
     * The proxy context is injected before realmSet$id so the write goes through the proxy on
     * managed instances; each new Rating gets a fresh UUID, so two Ratings with equal count and
     * value are still stored as separate rows.
     */
    public Rating() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$value(float value) {
        this.value = value;
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public void setValue(float value) {
        realmSet$value(value);
    }
}
