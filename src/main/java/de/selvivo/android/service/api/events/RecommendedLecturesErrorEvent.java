package de.selvivo.android.service.api.events;

/**
 * Loading the recommended lectures failed.
 */
public class RecommendedLecturesErrorEvent {
}
