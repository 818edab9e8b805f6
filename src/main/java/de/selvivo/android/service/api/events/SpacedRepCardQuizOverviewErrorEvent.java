package de.selvivo.android.service.api.events;

/**
 * Loading the spaced repetition overview for the home card failed.
 */
public class SpacedRepCardQuizOverviewErrorEvent {
}
