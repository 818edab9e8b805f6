package de.selvivo.android.service.api.events;

/**
 * The user's opt-in (acknowledgement of the terms) was sent.
 */
public class OptInEvent {
}
