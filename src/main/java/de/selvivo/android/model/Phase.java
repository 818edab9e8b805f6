/*
 * Realm-stored phase node that Gson fills from JSON, forming a tree: each phase lists its child
 * phases and reaches its parents through Realm's inverse link over those lists. It also owns a
 * list of courses. The two update methods merge fresh data into a stored phase, one for scalar
 * fields and one for courses.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Phase extends RealmObject {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    private int uid;

    @Expose
    @SerializedName("normalizedTitle")
    private String normalizedTitle;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName(value = "default", alternate = "hasChildren")
    private boolean isDefault;

    @Expose
    @SerializedName("subPhases")
    private RealmList<Phase> phases;

    /**
     * Realm fills this with every Phase whose phases list holds this one; on an unmanaged instance
     * it stays null, as the constructor sets it.
     */
    @LinkingObjects("phases")
    private final RealmResults<Phase> parents;

    private RealmList<Course> courses;

    @Expose
    private int order;

    public Phase() {
        this.phases = new RealmList<>();
        this.parents = null;
        this.courses = new RealmList<>();
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public String getDescription() {
        return description;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns the first linking phase, or null when the object is unmanaged or nothing links to
     * it; if several phases list this one, only the first is returned.
     */
    public Phase getParent() {
        if ((parents != null) && !parents.isEmpty()) {
            return parents.first();
        }
        return null;
    }

    public RealmResults<Phase> getParents() {
        return parents;
    }

    public RealmList<Phase> getPhases() {
        return phases;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPhases(RealmList<Phase> phases) {
        this.phases = phases;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * isDefault is always copied, but each text field only when the source has one, so a null
     * title keeps the stored title. The order comes from the argument, not from phase.
     */
    public void update(Phase phase, int order) {

        setDefault(phase.isDefault());

        if (phase.getDescription() != null) {
            setDescription(phase.getDescription());
        }

        if (phase.getNormalizedTitle() != null) {
            setNormalizedTitle(phase.getNormalizedTitle());
        }

        if (phase.getTitle() != null) {
            setTitle(phase.getTitle());
        }

        setOrder(order);

    }

    /**
     * Builds the result in a separate list, then clears and refills the existing courses list in
     * place, so the same list object stays attached; on a managed phase this needs an open Realm
     * write transaction.
     */
    public void update(List<Course> courses) {
        RealmList<Course> updatedCourses = new RealmList<>();
        Course.updateCourses(courses, updatedCourses);

        getCourses().clear();
        getCourses().addAll(updatedCourses);
    }

}
