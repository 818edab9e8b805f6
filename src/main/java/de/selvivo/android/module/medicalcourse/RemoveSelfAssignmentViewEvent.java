package de.selvivo.android.module.medicalcourse;

/** Asks the screen showing the assignment card to remove the user's own assignment with this id. */
public class RemoveSelfAssignmentViewEvent {
    private final int id;

    public RemoveSelfAssignmentViewEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
