/*
 * A Realm object that Gson fills from JSON. Through parentAssignments it links to further
 * Assignment rows, forming a chain from the item up to its parents. Only the id has a setter;
 * every other field is read-only from outside.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The assignment state of a course or lecture for the user: its own (self) assignment and the
 * assignments it belongs to through parents. Assignments made only locally get negative ids
 * (LectureRepository.getNextKey).
 */
public class Assignment extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("userAssignmentId")
    private int userAssignmentId;

    @SerializedName("title")
    private String title;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("status")
    private String status;

    @SerializedName("courseId")
    private int courseId;

    @SerializedName("selfAssigned")
    private boolean selfAssigned;

    @SerializedName("hasAssignment")
    private boolean hasAssignment;

    @SerializedName("parentAssignments")
    private RealmList<Assignment> parentAssignments;

    /**
     * Starting with an empty list means a new unmanaged instance still returns a list from
     * getParentAssignments when the JSON has no parentAssignments key. This includes instances
     * that Gson builds through this no-argument constructor.
     */
    public Assignment() {
        parentAssignments = new RealmList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public String getTitle() {
        return title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getStatus() {
        return status;
    }

    public int getCourseId() {
        return courseId;
    }

    public boolean isSelfAssigned() {
        return selfAssigned;
    }

    public boolean isHasAssignment() {
        return hasAssignment;
    }

    public RealmList<Assignment> getParentAssignments() {
        return parentAssignments;
    }
}
