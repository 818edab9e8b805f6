package de.selvivo.android.module.medicalcourse;

/** Posted after a self-assignment was created, changed or deactivated on the server. */
public class SelfAssignmentUpdatedEvent {
}
