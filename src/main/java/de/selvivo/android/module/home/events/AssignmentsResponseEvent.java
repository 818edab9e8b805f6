/*
 * Carries an AssignmentsResponse to whoever handles the event, with an ItemsContentResolver that
 * can be attached later through its setter; both fields stay mutable after construction.
 */
package de.selvivo.android.module.home.events;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.module.home.ItemsContentResolver;

public class AssignmentsResponseEvent {

    /**
     * Stays null until setContentResolver is called, because the constructor sets only the
     * response.
     */
    private ItemsContentResolver contentResolver;
    private AssignmentsResponse response;

    public AssignmentsResponseEvent(AssignmentsResponse response) {
        this.response = response;
    }

    public ItemsContentResolver getContentResolver() {
        return contentResolver;
    }

    public AssignmentsResponse getResponse() {
        return response;
    }

    public void setContentResolver(ItemsContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void setResponse(AssignmentsResponse response) {
        this.response = response;
    }

}
