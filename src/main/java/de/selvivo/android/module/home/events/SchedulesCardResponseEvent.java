/*
 * Carries one schedules response to the home card; the object is stored as given and returned
 * unchanged by getResponse.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.home.SchedulesResponse;

/** The study schedules, for the home card. */
public class SchedulesCardResponseEvent {

    private final SchedulesResponse response;

    public SchedulesCardResponseEvent(SchedulesResponse response) {
        this.response = response;
    }

    public SchedulesResponse getResponse() {
        return response;
    }
}
