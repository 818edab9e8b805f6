/*
 * Wraps one AssignmentsChartResponse for delivery to receivers; it is stored as given at
 * construction and read back unchanged through getResponse.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.app.core.data.studyplanner.AssignmentsChartResponse;

/**
 * Workload of the study planner chart.
 */
public class AssignmentsChartResponseEvent {
    private AssignmentsChartResponse response;

    public AssignmentsChartResponseEvent(AssignmentsChartResponse response) {
        this.response = response;
    }

    public AssignmentsChartResponse getResponse() {
        return response;
    }
}
