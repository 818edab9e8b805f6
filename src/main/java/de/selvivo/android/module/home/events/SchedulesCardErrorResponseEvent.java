package de.selvivo.android.module.home.events;

/** The study schedules card could not be loaded. */
public class SchedulesCardErrorResponseEvent {
}
