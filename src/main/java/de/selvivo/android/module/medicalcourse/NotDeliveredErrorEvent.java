package de.selvivo.android.module.medicalcourse;

/** Posted when a request that changes data on the server did not get through. */
public class NotDeliveredErrorEvent {
}
