/*
 * Stores two integers, all and percent, that Gson reads from JSON, as a Realm object keyed by a
 * random UUID string that setId can replace.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_ReviewsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Reviews extends RealmObject implements de_selvivo_android_model_ReviewsRealmProxyInterface {
    @PrimaryKey
    private String id;

    @SerializedName("all")
    private int all;

    /**
     * percent is stored as given; nothing here derives it from all or checks that it stays within
     * 0 to 100.
     */
    @SerializedName("percent")
    private int percent;

    public int getAll() {
        return realmGet$all();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getPercent() {
        return realmGet$percent();
    }

    /**
     * Injects the proxy context before realmSet$id so the generated id goes through the proxy on
     * managed instances; each construction draws a fresh UUID.
     */
    public Reviews() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public int realmGet$all() {
        return all;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$percent() {
        return percent;
    }

    @Override
    public void realmSet$all(int all) {
        this.all = all;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$percent(int percent) {
        this.percent = percent;
    }

    public void setAll(int all) {
        realmSet$all(all);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setPercent(int percent) {
        realmSet$percent(percent);
    }
}
