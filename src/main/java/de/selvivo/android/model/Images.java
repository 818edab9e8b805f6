package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The image URLs of a course; the large one becomes the course image.
 */
public class Images extends RealmObject {

    @SerializedName("large")
    private String large;

    public String getLarge() {
        return large;
    }
}
