package de.selvivo.android.service.api.events;

/**
 * The curriculum phases were fetched and stored.
 */
public class PhasesEvent {
}
