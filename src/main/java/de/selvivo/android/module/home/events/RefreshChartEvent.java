package de.selvivo.android.module.home.events;

/** Asks the study planner chart to load its data again. */
public class RefreshChartEvent {
}
