package de.selvivo.android.module.phase;

/**
 * Has no fields; the type alone carries the message.
 */
public class SelectedPhaseEvent {
}
