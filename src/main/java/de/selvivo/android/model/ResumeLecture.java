/*
 * Holds one lecture's resume data, which Gson reads from JSON and Realm stores under the
 * JSON-supplied id. Unlike the other keyed models here, its constructor generates no id, so the
 * primary key stays null until JSON or setId provides it. Public getters and setters forward to
 * realmGet$ and realmSet$ so a Realm proxy can take over storage.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_ResumeLectureRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ResumeLecture extends RealmObject implements de_selvivo_android_model_ResumeLectureRealmProxyInterface {
    /**
     * The same value is the JSON key "id" and the Realm primary key, so two objects with the same
     * id map to one stored record.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @SerializedName("productId")
    private String productId;

    /**
     * seconds and time are separate ints, each from its own JSON key; nothing here relates or
     * converts one to the other.
     */
    @SerializedName("seconds")
    private int seconds;

    @SerializedName("time")
    private int time;

    @SerializedName("title")
    private String title;

    public String getId() {
        return realmGet$id();
    }

    public String getNormalizedTitle() {
        return realmGet$normalizedTitle();
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public int getSeconds() {
        return realmGet$seconds();
    }

    public int getTime() {
        return realmGet$time();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * Only injects the proxy context, so every field keeps its Java default (null strings, zero
     * ints) until it is set.
     */
    public ResumeLecture() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$normalizedTitle() {
        return normalizedTitle;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public int realmGet$seconds() {
        return seconds;
    }

    @Override
    public int realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$normalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$seconds(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public void realmSet$time(int time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Changing id on an object that Realm already manages changes its primary key, which Realm
     * does not allow.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setNormalizedTitle(String normalizedTitle) {
        realmSet$normalizedTitle(normalizedTitle);
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public void setSeconds(int seconds) {
        realmSet$seconds(seconds);
    }

    public void setTime(int time) {
        realmSet$time(time);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }
}
