package de.selvivo.android.service.api.events;

/**
 * A self assignment was created or its due date changed.
 */
public class SuccessfulAssignmentCompletedEvent {
}
