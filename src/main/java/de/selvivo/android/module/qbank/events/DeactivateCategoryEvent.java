package de.selvivo.android.module.qbank.events;

/** Removes a learning-path category (its assignment) from the user's plan. */
public class DeactivateCategoryEvent {

    private final int assignmentId;

    public DeactivateCategoryEvent(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public int getAssignmentId() {
        return assignmentId;
    }
}
