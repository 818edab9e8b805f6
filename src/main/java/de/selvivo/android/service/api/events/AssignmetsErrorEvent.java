package de.selvivo.android.service.api.events;

/**
 * Loading the assignments failed.
 */
public class AssignmetsErrorEvent {
}
