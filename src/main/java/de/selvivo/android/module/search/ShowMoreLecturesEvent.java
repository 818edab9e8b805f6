package de.selvivo.android.module.search;

/** The user asked for the next page of lecture results. */
public class ShowMoreLecturesEvent {
}
