package de.selvivo.android.service.api.events;

/**
 * The subscription state changed: the home screen shows the subscribe card if needed.
 */
public class SubscriptionCardEvent {
}
