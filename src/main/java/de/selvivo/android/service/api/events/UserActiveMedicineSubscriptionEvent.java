package de.selvivo.android.service.api.events;

/**
 * The user.json refresh stored the user's access and subscription state.
 */
public class UserActiveMedicineSubscriptionEvent {
}
