/*
 * Holds one study-planner assignment decoded by Gson, with each @SerializedName key naming its
 * JSON field. The nested Assigner and Progress objects carry who made the assignment and how far
 * the user got. Getters expose the values without setters, and getFormattedSublineTextVideo turns
 * duration and videosCount into a display line. Item and both nested types implement Serializable,
 * so Java serialization of an Item can go through these fields.
 */
package de.selvivo.android.dao.model.assignments;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.app.core.data.lobby.AssignmentContent;
import de.selvivo.android.model.Exam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** One row of the study planner: an assignment (by a teacher or by the user) with its content and progress. */
public class Item implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("userAssignmentId")
    private int userAssignmentId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("assigner")
    private Assigner assigner;
    @Expose
    @SerializedName("dueDate")
    private String dueDate;
    @Expose
    @SerializedName("isMandatory")
    private boolean isMandatory;
    @Expose
    @SerializedName("exam")
    private Exam exam;
    @Expose
    @SerializedName("progress")
    private Progress progress;
    /**
     * Starts as an empty list, so an Item whose JSON has no "content" key still returns a non-null
     * list, because Gson runs the default constructor when one exists.
     */
    @Expose
    @SerializedName("content")
    private List<AssignmentContent> content = new ArrayList<>();
    /**
     * Treated as seconds: getFormattedSublineTextVideo divides it by 60 for minutes and again for
     * hours.
     */
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("videosCount")
    private int videosCount;

    public String getId() {
        return id;
    }

    public int getUserAssignmentId() {
        return userAssignmentId;
    }

    public String getTitle() {
        return title;
    }

    public Assigner getAssigner() {
        return assigner;
    }

    public String getDueDate() {
        return dueDate;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public Exam getExam() {
        return exam;
    }

    public Progress getProgress() {
        return progress;
    }

    public List<AssignmentContent> getContent() {
        return content;
    }

    /** Length and video count of a course or lecture assignment, e.g. "1:30h / 12 videos". */
    public String getFormattedSublineTextVideo(Context context) {
        // Integer division drops the leftover seconds: a duration of 5459 gives 90 minutes and
        // prints as 1:30h. %02d pads 5 minutes to "05", and Locale.US keeps the digits ASCII
        // whatever the device locale.
        final int minutes = duration / 60;
        return String.format(Locale.US, "%d:%02dh / %d %s", minutes / 60, minutes % 60, videosCount,
                context.getString(R.string.label_videos_count));
    }

    /** Who made the assignment (the user himself for self-assignments). */
    public static class Assigner implements Serializable {
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("lastName")
        private String lastName;

        public int getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    /** How far the user got: percentage done and a status (completed, in-progress, overdue, not-on-track, not-attempted). */
    public static class Progress implements Serializable {
        @Expose
        @SerializedName("percentage")
        private Double percentage = 0d;
        @Expose
        @SerializedName("status")
        private String status;

        public Double getPercentage() {
            return percentage;
        }

        public String getStatus() {
            return status;
        }
    }
}
