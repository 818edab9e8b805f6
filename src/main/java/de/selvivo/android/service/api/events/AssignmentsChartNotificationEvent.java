/*
 * Carries one AssignmentsChartNotificationResponse to whoever receives the event; the constructor
 * stores the reference as given and getResponse returns that same object, with no setter to
 * replace it.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartNotificationResponse;

/**
 * Overdue assignments summary for the study planner alert.
 */
public class AssignmentsChartNotificationEvent {
    private AssignmentsChartNotificationResponse response;

    public AssignmentsChartNotificationEvent(AssignmentsChartNotificationResponse response) {
        this.response = response;
    }

    public AssignmentsChartNotificationResponse getResponse() {
        return response;
    }
}
