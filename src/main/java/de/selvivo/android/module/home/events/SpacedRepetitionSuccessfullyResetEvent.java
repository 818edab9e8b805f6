package de.selvivo.android.module.home.events;

/** The spaced repetition deck was reset (or is empty). */
public class SpacedRepetitionSuccessfullyResetEvent {
}
