/*
 * Pairs an assignments response with a shown flag; both are fixed at construction and read through
 * getAssignmentsResponse and isShow.
 */
package de.selvivo.android.module.home;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;

public class ShowAssignmentsEvent {

    private final AssignmentsResponse assignmentsResponse;
    private boolean shown;

    public ShowAssignmentsEvent(final boolean shown, final AssignmentsResponse assignmentsResponse) {
        this.shown = shown;
        this.assignmentsResponse = assignmentsResponse;
    }

    public AssignmentsResponse getAssignmentsResponse() {
        return assignmentsResponse;
    }

    public boolean isShow() {
        return shown;
    }
}
