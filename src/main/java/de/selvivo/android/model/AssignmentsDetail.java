package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The study planner assignment of a learning path (a catalog category) for the user: its id (for
 * changing the due date or removing it), the due date, the status (the values of
 * studyplanerfilter.Status) and the progress in percent. Read by the learning path screens.
 */
public class AssignmentsDetail {

    @SerializedName("id")
    private int id;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("status")
    private String status;

    @SerializedName("percent")
    private int percent;

    public int getId() {
        return id;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getStatus() {
        return status;
    }

    public int getPercent() {
        return percent;
    }
}
