package de.selvivo.android.service.api.events;

/**
 * The user's medicine topic (curriculum) was read and stored.
 */
public class UserMedicineTopicEvent {
}
