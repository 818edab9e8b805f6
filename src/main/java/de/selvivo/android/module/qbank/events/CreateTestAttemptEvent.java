package de.selvivo.android.module.qbank.events;

/** The user asked for a new qbank test attempt. */
public class CreateTestAttemptEvent {
}
