/*
 * A Realm-stored e-book entry that Gson fills from JSON and that is read only through its three
 * getters; id is the primary key, so one stored row exists per id.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An e-book (PDF) of a course, opened by its URL.
 */
public class Ebook extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
