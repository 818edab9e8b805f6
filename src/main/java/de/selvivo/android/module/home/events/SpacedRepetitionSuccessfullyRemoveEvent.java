package de.selvivo.android.module.home.events;

/** A question was taken out of the spaced repetition deck. */
public class SpacedRepetitionSuccessfullyRemoveEvent {
}
