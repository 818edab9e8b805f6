package de.selvivo.android.module.home.events;

/** A home card went away; the home screen checks whether anything is left to show. */
public class UpdateHomeScreenEvent {
}
