package de.selvivo.android.module.home.events;

/** The qbank tests card could not be loaded. */
public class QbankCardErrorResponseEvent {
}
