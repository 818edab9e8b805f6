package de.selvivo.android.module.medicalcourse;

/** Asks the screen showing the assignment card to open the self-assignment (due date) dialog. */
public class OpenSelfAssignmentViewEvent {
}
