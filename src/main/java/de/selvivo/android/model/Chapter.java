package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * An entity class representing a lecture's chapter, with a title and a point
 * in time of the lecture.
 */
public class Chapter extends RealmObject {

    /**
     * A fresh UUID is made for every instance, so re-parsing the same chapter and storing it adds
     * a new row.
     */
    @PrimaryKey
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("time")
    private int time;

    public Chapter() {
        super();
        id = UUID.randomUUID().toString();
    }

    public int getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
