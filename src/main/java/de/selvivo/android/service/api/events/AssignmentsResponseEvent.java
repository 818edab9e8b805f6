/*
 * Wraps one AssignmentsResponse for passing as an event; the final field fixes the reference at
 * construction.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;

public class AssignmentsResponseEvent {

    private final AssignmentsResponse response;

    public AssignmentsResponseEvent(AssignmentsResponse response) {
        this.response = response;
    }

    public AssignmentsResponse getResponse() {
        return response;
    }

}
