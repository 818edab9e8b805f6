/*
 * Holds a course's rating summary as a Realm object mapped from the JSON keys count, rating and
 * total, with a random UUID as primary key. The total is kept as a string, not as a number.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class CourseReview extends RealmObject {

    @PrimaryKey
    private String id;

    @SerializedName("count")
    private int count;
    @SerializedName("rating")
    private float rating;
    @SerializedName("total")
    private String total;

    /**
     * Gives each new review summary a random UUID key; setId can overwrite it with a known id.
     */
    public CourseReview() {
        this.id = UUID.randomUUID().toString();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getCount() {
        return this.count;
    }

    public float getRating() {
        return this.rating;
    }

    public String getTotal() {
        return this.total;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
