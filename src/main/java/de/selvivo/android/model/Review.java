/*
 * Models a review that Gson reads from JSON and Realm stores under a random UUID key. The same
 * class also carries summary values and a nested list of Review objects from the JSON key
 * "latestMostPositive", so one Review can hold other Reviews. Public getters and setters forward
 * to realmGet$ and realmSet$ so a managed proxy can serve values from the database. The
 * constructor injects the proxy context before assigning the id.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_ReviewRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.UUID;

public class Review extends RealmObject implements de_selvivo_android_model_ReviewRealmProxyInterface {
    /**
     * The key is generated per instance, so stored reviews with identical content are not merged
     * unless setId gives two of them the same id.
     */
    @PrimaryKey
    private String id;

    @SerializedName("content")
    private String content;

    @SerializedName("count")
    private int count;

    /**
     * createdAt is an int and createdSince a separate string; neither is derived from the other
     * here.
     */
    @SerializedName("createdAt")
    private int createdAt;

    @SerializedName("createdSince")
    private String createdSince;

    @SerializedName("creator")
    private String creator;

    @SerializedName("headline")
    private String headline;

    @SerializedName("rating")
    private float rating;

    /**
     * total is kept as a String while count is an int; both are stored as received and nothing
     * here computes either.
     */
    @SerializedName("total")
    private String total;

    /**
     * Self-referencing list in which each nested entry is a full Review with its own UUID; on an
     * unmanaged instance it stays null until JSON or setReviews fills it.
     */
    @SerializedName("latestMostPositive")
    private RealmList<Review> reviews;

    public String getContent() {
        return realmGet$content();
    }

    public int getCount() {
        return realmGet$count();
    }

    public int getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getCreatedSince() {
        return realmGet$createdSince();
    }

    public String getCreator() {
        return realmGet$creator();
    }

    public String getHeadline() {
        return realmGet$headline();
    }

    public String getId() {
        return realmGet$id();
    }

    public float getRating() {
        return realmGet$rating();
    }

    public RealmList<Review> getReviews() {
        return realmGet$reviews();
    }

    public String getTotal() {
        return realmGet$total();
    }

    public Review() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each new Review gets a different random id, including each nested one that Gson builds
        // through this no-argument constructor.
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public int realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$createdSince() {
        return createdSince;
    }

    @Override
    public String realmGet$creator() {
        return creator;
    }

    @Override
    public String realmGet$headline() {
        return headline;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$rating() {
        return rating;
    }

    @Override
    public RealmList<Review> realmGet$reviews() {
        return reviews;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$createdAt(int createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$createdSince(String createdSince) {
        this.createdSince = createdSince;
    }

    @Override
    public void realmSet$creator(String creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$headline(String headline) {
        this.headline = headline;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$rating(float rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$reviews(RealmList<Review> reviews) {
        this.reviews = reviews;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setCount(int count) {
        realmSet$count(count);
    }

    public void setCreatedAt(int createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setCreatedSince(String createdSince) {
        realmSet$createdSince(createdSince);
    }

    public void setCreator(String creator) {
        realmSet$creator(creator);
    }

    public void setHeadline(String headline) {
        realmSet$headline(headline);
    }

    /**
     * Replaces the generated key; Realm does not allow the primary key of a managed object to
     * change.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public void setRating(float rating) {
        realmSet$rating(rating);
    }

    public void setReviews(RealmList<Review> reviews) {
        realmSet$reviews(reviews);
    }

    public void setTotal(String total) {
        realmSet$total(total);
    }
}
