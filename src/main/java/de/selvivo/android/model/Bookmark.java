package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A bookmark list of the user: a titled list of courses and lectures. Courses and lectures reach their
 * bookmark lists through backlinks on these two lists.
 */
public class Bookmark extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * Whether the item the list was requested for (a course or lecture) is in this list.
     */
    @SerializedName("hasBookmarkedItem")
    private boolean hasBookmarkedItem;

    @SerializedName("courses")
    private RealmList<Course> courses;

    @SerializedName("lectures")
    private RealmList<Lecture> lectures;

    public Bookmark() {
        courses = new RealmList<>();
        lectures = new RealmList<>();
    }

    /**
     * The stored bookmark list with this id, or null.
     */
    public static Bookmark getBookmark(Realm realm, int id) {
        return realm.where(Bookmark.class).equalTo("id", id).findFirst();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasBookmarkedItem() {
        return hasBookmarkedItem;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public RealmList<Lecture> getLectures() {
        return lectures;
    }
}
