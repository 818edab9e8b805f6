package de.selvivo.android.module.home.events;

/** The curriculum card could not be loaded. */
public class CurriculumCardErrorResponseEvent {
}
