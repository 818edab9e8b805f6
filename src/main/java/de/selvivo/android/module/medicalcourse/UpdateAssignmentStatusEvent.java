package de.selvivo.android.module.medicalcourse;

/** Posted after a self-assignment was saved or removed, so screens reload their assignment cards. */
public class UpdateAssignmentStatusEvent {
}
