package de.selvivo.android.config.sync;

/**
 * Posted when patient notes were synchronised with the server, so lists load them again.
 */
public class RefreshPatientNotesEvent {
}
