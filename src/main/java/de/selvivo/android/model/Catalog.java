package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A catalog: the top level of the library structure, holding categories and courses. The fields are
 * those RealmMigration2to3 creates.
 */
public class Catalog extends RealmObject {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    private int uid;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("hasChildren")
    private boolean hasChildren;

    @Expose
    private int order;

    @SerializedName("categories")
    private RealmList<Category> categories;

    private RealmList<Course> courses;

    @SerializedName("active")
    private boolean active;

    public Catalog() {
        categories = new RealmList<>();
        courses = new RealmList<>();
    }

    /**
     * Upserts by uid and changes only the title, as Category.createCategory does. This must run inside a
     * write transaction on the given realm.
     */
    public static void createCatalog(Realm realm, int uid, String title) {
        Catalog catalog = realm.where(Catalog.class)
                .equalTo("uid", uid)
                .findFirst();

        if (catalog == null) {
            catalog = new Catalog();
            catalog.setUid(uid);
        }

        catalog.setTitle(title);
        realm.copyToRealmOrUpdate(catalog);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }
}
