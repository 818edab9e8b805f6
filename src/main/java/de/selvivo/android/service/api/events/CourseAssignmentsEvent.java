package de.selvivo.android.service.api.events;

/**
 * The assignments of a lecture or course were fetched and stored.
 */
public class CourseAssignmentsEvent {
    private long id;

    public CourseAssignmentsEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
