/*
 * Holds a single customer review as a Realm object read from JSON, with headline, content,
 * creator, a creation time and a rating. Unlike most models here it declares no primary key, so
 * rows carry no id of their own.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CustomerReview extends RealmObject {

    @SerializedName("content")
    private String content;
    /**
     * The creation time is a plain int, while createdSince is a separate string from the same JSON
     * and is not derived from it here.
     */
    @SerializedName("createdAt")
    private int createdAt;
    @SerializedName("createdSince")
    private String createdSince;
    @SerializedName("creator")
    private String creator;
    @SerializedName("headline")
    private String headline;
    /**
     * The rating is a boxed Float, so it stays null when the JSON has no rating; getRating returns
     * that null unchanged, and unboxing it in a caller would throw a NullPointerException.
     */
    @SerializedName("rating")
    private Float rating;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedSince(String createdSince) {
        this.createdSince = createdSince;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public String getContent() {
        return this.content;
    }

    public int getCreatedAt() {
        return this.createdAt;
    }

    public String getCreatedSince() {
        return this.createdSince;
    }

    public String getCreator() {
        return this.creator;
    }

    public String getHeadline() {
        return this.headline;
    }

    public Float getRating() {
        return this.rating;
    }
}
